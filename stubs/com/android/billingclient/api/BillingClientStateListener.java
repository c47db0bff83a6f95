// Stand-in for Play Billing's BillingClientStateListener (the billing service is not rebuilt
// here): told how BillingClient.startConnection went.
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
