/*
 * Static helpers that ask the system whether a connected active network exists and what this
 * package's version code is.
 */
package com.telsaria.guessoneword.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommonUtil {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both read as unavailable.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The versionCode of this package, as the manifest gives it.
     */
    public static int getPackageVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always be found. If the lookup fails, 0 is returned and
            // callers see no difference from a real code of 0.
            LogUtils.e("getPackageVersionCode: " + e.getMessage());
            return 0;
        }
    }
}
