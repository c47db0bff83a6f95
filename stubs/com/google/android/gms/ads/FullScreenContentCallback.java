// Stand-in for the AdMob SDK's FullScreenContentCallback (the ad service is not rebuilt here):
// events of a full-screen ad, all no-ops so the app overrides only what it needs.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
