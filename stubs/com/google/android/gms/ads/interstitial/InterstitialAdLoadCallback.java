// Stand-in for the AdMob SDK's InterstitialAdLoadCallback (the ad service is not rebuilt here):
// the outcome of InterstitialAd.load, no-ops by default.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
