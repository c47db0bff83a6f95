/*
 * Holds the app's single BillingClient and the listener for new purchase results. createClient
 * must run first, since startConn and getBillingClient otherwise work on a null client. When setup
 * succeeds, the connecting Activity, cast to BaseBillActivity, is asked to query purchases. When
 * the service disconnects, a retry runs one second later if the client is still disconnected.
 */
package com.telsaria.guessoneword.iab;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.badoo.mobile.util.WeakHandler;
import com.telsaria.guessoneword.activity.BaseBillActivity;
import com.telsaria.guessoneword.util.LogUtils;

import java.util.List;

public class GoogleBillingManager {

    private static GoogleBillingManager instance;

    private BillingClient billingClient;

    private GoogleBillingListener billingListener;

    private GoogleBillingManager() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static GoogleBillingManager getInstance() {
        if (instance == null) {
            synchronized (GoogleBillingManager.class) {
                if (instance == null) {
                    instance = new GoogleBillingManager();
                }
            }
        }
        return instance;
    }

    public void createClient(Context context) {
        // Each purchase update goes to whichever listener is set at that moment. With none set,
        // the update is dropped.
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                        if (billingListener != null) {
                            billingListener.onPurchasesUpdated(billingResult, purchases);
                        }
                    }
                })
                .build();
        startConn(context);
    }

    public boolean isReady() {
        return billingClient != null
                && billingClient.isReady();
    }

    public void startConn(Context context) {
        // A client that is already connected is left alone, so repeated calls start no second
        // connection.
        if (isReady()) {
            LogUtils.w("aaaaaaaaaaaaaaaaaaaa");
            return;
        }
        // billingClient is still null here unless createClient has run.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtils.w("连接成功，可以开始操作了~~~");
                    //补单流程
                    ((BaseBillActivity) context).queryPurchasesAsync();
                } else {
                    LogUtils.w("连接失败，ResponseCode=====" + billingResult.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                LogUtils.e("连接失败");
                // The retry reuses this same listener, so each later drop schedules another
                // one-second retry.
                WeakHandler weakHandler = new WeakHandler();
                weakHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (billingClient.getConnectionState() == BillingClient.ConnectionState.DISCONNECTED) {
                            billingClient.startConnection(getBillingClientStateListener());
                        }
                    }
                }, 1000);
            }

            // Lets the Runnable reach this anonymous listener, since inside the Runnable "this"
            // means the Runnable.
            public BillingClientStateListener getBillingClientStateListener() {
                return this;
            }
        });
    }

    public void endConn() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    public void setBillingListener(GoogleBillingListener billingListener) {
        this.billingListener = billingListener;
    }
}
