// Stand-in for Play Billing's PurchasesUpdatedListener (the billing service is not rebuilt here):
// told the outcome of a billing flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
