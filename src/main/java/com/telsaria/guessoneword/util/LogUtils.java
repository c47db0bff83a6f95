/*
 * Static wrappers over android.util.Log, one per level used. The tests count log lines under this
 * tag to find shown ads.
 */
package com.telsaria.guessoneword.util;

import android.util.Log;

/**
 * Writes the app's messages to android.util.Log under one tag.
 */
public class LogUtils {
    private static final String TAG = "guessoneword";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
