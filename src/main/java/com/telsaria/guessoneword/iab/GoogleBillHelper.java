/*
 * Wraps the BillingClient held by the GoogleBillingManager singleton into five operations:
 * querying product details, opening the purchase panel, querying owned purchases for restoring,
 * consuming, and acknowledging. Each operation needs the shared client to be connected. The two
 * query methods start a connection and return early when it is not, while consume and acknowledge
 * just return. Results come back later on the supplied GoogleBillingListener, which may be null.
 * ProductDetails from the first query feed the purchase panel, and a Purchase from an update or a
 * query feeds consume or acknowledge.
 */
package com.telsaria.guessoneword.iab;

import android.app.Activity;
import android.os.Message;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.telsaria.guessoneword.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GoogleBillHelper {

    //1.APP内购商品查询
    public void onQueryProductDetailsAsync(Activity context, GoogleBillingListener billingListener, String productType, String... productDetailsIds) {
        // A null or empty id list means there is nothing to query, so it returns without touching
        // the client or telling the listener.
        if (productDetailsIds == null || productDetailsIds.length == 0)
            return;

        // When the client is not connected, the caller is told through onBillingInfo and a
        // connection attempt starts. The query itself is dropped, not queued, so the caller must
        // call again once connected.
        if (!GoogleBillingManager.getInstance().isReady()) {
            if (billingListener != null) {
                Message message = new Message();
                message.obj = "支付系统未就绪，请重试！";
                billingListener.onBillingInfo(message);
            }
            // On a successful setup, startConn casts this context to BaseBillActivity, so the
            // Activity passed here must be one.
            GoogleBillingManager.getInstance().startConn(context);
            return;
        } else {
            LogUtils.w(GoogleBillingManager.getInstance().getBillingClient().getConnectionState() + "");
        }

        // All ids share the one productType, so a single call covers one product type; ids "a" and
        // "b" become two Product entries of that type.
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String productDetailsId : productDetailsIds) {
            productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productDetailsId)
                            .setProductType(productType)
                            .build()
            );
        }
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        // The callback runs after this method has returned. Only an OK response reaches
        // onProductDetailsSus, with the list as the library hands it over.
        GoogleBillingManager.getInstance().getBillingClient()
                .queryProductDetailsAsync(
                        queryProductDetailsParams,
                        new ProductDetailsResponseListener() {
                            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                                // check billingResult
                                // process returned productDetailsList
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    if (billingListener != null)
                                        billingListener.onProductDetailsSus(productDetailsList);
                                } else {
                                    if (billingListener != null) {
                                        Message message = new Message();
                                        // Any non-OK response becomes one text holding the numeric
                                        // code and the debug message; code 3 with message "x"
                                        // gives "error code : 3 message : x".
                                        message.obj = "error code : " + billingResult.getResponseCode() + " message : " + billingResult.getDebugMessage();
                                        billingListener.onBillingInfo(message);
                                    }
                                }
                            }
                        }
                );
    }

    //2.主动拉起支付面板
    public void onOpenGooglePay(Activity context, GoogleBillingListener billingListener, ProductDetails productDetails) {
        // Without product details there is nothing to buy, so nothing is launched and the listener
        // is not told.
        if (productDetails == null) return;

        // The panel is built for exactly one product, whose details must come from
        // onQueryProductDetailsAsync.
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setProductDetails(productDetails)
                        .build()
        );
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
        // Launch the billing flow
        BillingResult billingResult = GoogleBillingManager.getInstance().getBillingClient().launchBillingFlow(context, billingFlowParams);
        // launchBillingFlow only reports whether the panel opened. The purchase outcome arrives
        // later through the PurchasesUpdatedListener set in GoogleBillingManager.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // The listener is registered only after the panel opens, so onPurchasesUpdated reaches
            // the listener of the latest successful launch. A failed launch leaves the previous
            // listener in place.
            GoogleBillingManager.getInstance().setBillingListener(billingListener);
        } else {
            if (billingListener != null) {
                Message message = new Message();
                message.obj = "打开支付面板失败，谷歌支付响应码:" + responseCode;
                billingListener.onBillingInfo(message);
            }
            LogUtils.w("responsecode===========" + responseCode);
        }
    }


    //3.补单，查询没有核销的交易
    public void onQueryPurchasesAsync(Activity context, GoogleBillingListener billingListener, String productType, String... productDetailsIds) {
        if (productDetailsIds == null || productDetailsIds.length == 0)
            return;

        // Unlike the product query, a client that is not connected is only logged here, and the
        // listener gets no notice before the reconnect attempt.
        if (!GoogleBillingManager.getInstance().isReady()) {
            LogUtils.w("支付系统未就绪，请重试！");
            GoogleBillingManager.getInstance().startConn(context);
            return;
        }

        // Asks for the purchases the account holds for productType. A non-OK response is dropped,
        // so the listener hears nothing on failure.
        GoogleBillingManager.getInstance().getBillingClient().queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(productType)
                        .build(),
                new PurchasesResponseListener() {
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                        // check billingResult
                        // process returned purchase list
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if (billingListener != null)
                                billingListener.onPurchasesSus(purchases);
                        }
                    }
                }
        );
    }

    //5.领取消耗品
    public void onConsumeAsync(Activity context, GoogleBillingListener billingListener, Purchase purchase) {
        // A client that is not connected makes this return with no callback and no reconnect, so
        // the purchase stays unconsumed until a later call.
        if (!GoogleBillingManager.getInstance().isReady()) return;

        // purchase must be non-null, because its token is read here to name the purchase being
        // consumed.
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                // Handle the result of the consume operation.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (billingListener != null) {
                        // The same Purchase is handed back, so the caller can credit exactly that
                        // item once consumption succeeds.
                        billingListener.onConsumeSus(purchase);
                    }
                } else {
                    if (billingListener != null) {
                        Message message = new Message();
                        message.obj = "核销失败 code : " + billingResult.getResponseCode() + " message : " + billingResult.getDebugMessage();
                        billingListener.onBillingInfo(message);
                    }
                    LogUtils.e("消费失败 code : " + billingResult.getResponseCode() + " message : " + billingResult.getDebugMessage());
                }
            }
        };

        // Consuming lets the same item be bought again. The result arrives only through the
        // listener built above.
        GoogleBillingManager.getInstance().getBillingClient().consumeAsync(consumeParams, listener);
    }

    //6.领取非消耗品
    public void onAcknowledgePurchase(Activity context, GoogleBillingListener billingListener, Purchase purchase) {
        // As with consuming, a client that is not connected ends the call silently.
        if (!GoogleBillingManager.getInstance().isReady()) return;

        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        // Acknowledging, unlike consuming, keeps the item owned. Success passes no Purchase back,
        // so the caller must keep track of which purchase it sent.
        AcknowledgePurchaseResponseListener listener = billingResult -> {
            // Handle the result of the approving operation
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (billingListener != null) {
                    billingListener.onAcknowledgeSus();
                }
            } else {
                if (billingListener != null) {
                    Message message = new Message();
                    message.obj = "核销失败 code : " + billingResult.getResponseCode() + " message : " + billingResult.getDebugMessage();
                    billingListener.onBillingInfo(message);
                }
                LogUtils.e("核销失败 code : " + billingResult.getResponseCode() + " message : " + billingResult.getDebugMessage());
            }
        };

        GoogleBillingManager.getInstance().getBillingClient().acknowledgePurchase(acknowledgePurchaseParams, listener);
    }
}
