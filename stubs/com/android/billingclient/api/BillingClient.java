// Stand-in for Play Billing's BillingClient (the billing service is not rebuilt here): a fake store
// that answers UNPAID by default. Only a test's own call to setPurchase puts a purchase in the
// store (the app never calls it), so with none set every billing flow comes back USER_CANCELED
// and every purchase query comes back empty. Every answer to a listener arrives later on the main
// looper, as from the real service. The store is static (process-wide) and knows nothing of product
// types: queries of any type see every purchase set.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {

    /** Product types. */
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    /** Response codes of a BillingResult. */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    /** Values of getConnectionState. */
    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTING = 1;
        public static final int CONNECTED = 2;
        public static final int CLOSED = 3;

        private ConnectionState() {
        }
    }

    /** Store-side purchases by product id, at most one each; consumed ones are removed. */
    private static final Map<String, Purchase> STORE = new LinkedHashMap<>();
    private static int lastToken;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Builds a client that reports billing flow outcomes to the given listener. */
    public static final class Builder {

        private PurchasesUpdatedListener listener;

        /** Accepted; pending purchases are always delivered here. */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    // ---- Test hook: the only way a purchase exists. ----

    /** Makes or replaces the one purchase of productId: a fresh token, not acknowledged. */
    public static synchronized void setPurchase(String productId, int purchaseState) {
        lastToken++;
        STORE.put(productId, new Purchase(productId, purchaseState, "token-" + lastToken, false));
    }

    /** Empties the store. */
    public static synchronized void clearPurchases() {
        STORE.clear();
    }

    // ---- Connection. ----

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    /** CONNECTING now; later CONNECTED and onBillingSetupFinished(OK), unless ended meanwhile. */
    public void startConnection(BillingClientStateListener listener) {
        connectionState = ConnectionState.CONNECTING;
        mainHandler.post(() -> {
            if (connectionState != ConnectionState.CONNECTING) {
                return;
            }
            connectionState = ConnectionState.CONNECTED;
            listener.onBillingSetupFinished(ok());
        });
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    // ---- Requests. ----

    /** OK with one ProductDetails per product asked. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(ok(), details));
    }

    /**
     * OK at once. Later the builder's listener gets OK with the store's purchases of the products
     * in the flow, or USER_CANCELED with a null list when there are none.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (BillingFlowParams.ProductDetailsParams entry : params.productDetailsParamsList) {
                Purchase purchase = STORE.get(entry.productDetails.getProductId());
                if (purchase != null) {
                    bought.add(purchase);
                }
            }
        }
        mainHandler.post(() -> {
            if (purchasesUpdatedListener == null) {
                return;
            }
            if (bought.isEmpty()) {
                purchasesUpdatedListener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null);
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(ok(), bought);
            }
        });
        return ok();
    }

    /** OK with every purchase in the store (not yet consumed). */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        mainHandler.post(() -> {
            List<Purchase> purchases;
            synchronized (BillingClient.class) {
                purchases = new ArrayList<>(STORE.values());
            }
            listener.onQueryPurchasesResponse(ok(), purchases);
        });
    }

    /** OK with the token, and the purchase leaves the store; ITEM_NOT_OWNED for an unknown token. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        mainHandler.post(() -> {
            Purchase purchase = findByToken(params.purchaseToken);
            if (purchase == null) {
                listener.onConsumeResponse(notOwned(), params.purchaseToken);
                return;
            }
            synchronized (BillingClient.class) {
                STORE.remove(purchase.getProducts().get(0));
            }
            listener.onConsumeResponse(ok(), params.purchaseToken);
        });
    }

    /** OK, and the purchase is stored acknowledged; ITEM_NOT_OWNED for an unknown token. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(() -> {
            Purchase purchase = findByToken(params.purchaseToken);
            if (purchase == null) {
                listener.onAcknowledgePurchaseResponse(notOwned());
                return;
            }
            String productId = purchase.getProducts().get(0);
            synchronized (BillingClient.class) {
                STORE.put(productId, new Purchase(productId, purchase.getPurchaseState(),
                        purchase.getPurchaseToken(), true));
            }
            listener.onAcknowledgePurchaseResponse(ok());
        });
    }

    private static synchronized Purchase findByToken(String token) {
        for (Purchase purchase : STORE.values()) {
            if (purchase.getPurchaseToken().equals(token)) {
                return purchase;
            }
        }
        return null;
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static BillingResult notOwned() {
        return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
    }
}
