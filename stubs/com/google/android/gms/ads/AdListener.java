// Stand-in for the AdMob SDK's AdListener (the ad service is not rebuilt here): banner events,
// all no-ops so the app overrides only what it needs.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }
}
