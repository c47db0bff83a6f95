// Stand-in for Firebase Analytics (the analytics service is not rebuilt here): an event is only
// written to the log, tag "FirebaseAnalytics", as the event name followed by the bundle's contents.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    /** The one process-wide instance. */
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** One Log.i line: the name, then " " and the params as Bundle[{key=value, ...}]. */
    public void logEvent(String name, Bundle params) {
        Log.i(TAG, name + " " + params);
    }
}
