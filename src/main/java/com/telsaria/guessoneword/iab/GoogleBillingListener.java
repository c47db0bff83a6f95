/*
 * Receives the results of the billing calls. GoogleBillHelper reports errors and not-ready notices
 * through onBillingInfo, with a String in Message.obj. GoogleBillingManager forwards purchase
 * updates to the listener set last. Every method does nothing by default.
 */
package com.telsaria.guessoneword.iab;

import android.os.Message;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface GoogleBillingListener {

    default void onBillingInfo(Message msg) {
    }

    default void onPurchasesSus(List<Purchase> purchases) {
    }

    default void onProductDetailsSus(List<ProductDetails> productDetails) {
    }

    default void onAcknowledgeSus() {
    }

    default void onConsumeSus(Purchase purchase) {
    }

    // collect new purchases onPurchasesUpdated cb
    default void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
