// Stand-in for the AdMob SDK's OnInitializationCompleteListener (the ad service is not rebuilt
// here): told when MobileAds.initialize has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus status);
}
