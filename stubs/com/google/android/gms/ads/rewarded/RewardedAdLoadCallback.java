// Stand-in for the AdMob SDK's RewardedAdLoadCallback (the ad service is not rebuilt here): the
// outcome of RewardedAd.load, no-ops by default.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {

    public void onAdLoaded(RewardedAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
