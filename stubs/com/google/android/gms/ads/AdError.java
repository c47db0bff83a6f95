// Stand-in for the AdMob SDK's AdError (the ad service is not rebuilt here): an error message.
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
