// Stand-in for the AdMob SDK's LoadAdError (the ad service is not rebuilt here): an error from a
// load. Loads here always succeed, so only a test makes one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
