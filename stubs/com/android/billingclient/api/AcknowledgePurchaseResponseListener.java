// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (the billing service is not
// rebuilt here): the answer to BillingClient.acknowledgePurchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult result);
}
