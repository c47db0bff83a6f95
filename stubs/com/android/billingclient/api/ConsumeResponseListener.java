// Stand-in for Play Billing's ConsumeResponseListener (the billing service is not rebuilt here):
// the answer to BillingClient.consumeAsync, with the consumed token.
package com.android.billingclient.api;

public interface ConsumeResponseListener {

    void onConsumeResponse(BillingResult result, String purchaseToken);
}
