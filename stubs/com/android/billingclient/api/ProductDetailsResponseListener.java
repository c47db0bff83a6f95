// Stand-in for Play Billing's ProductDetailsResponseListener (the billing service is not rebuilt
// here): the answer to BillingClient.queryProductDetailsAsync.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {

    void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetails);
}
