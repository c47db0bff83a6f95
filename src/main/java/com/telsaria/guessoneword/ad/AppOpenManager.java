/*
 * Holds at most one loaded app-open ad and the most recently started or resumed Activity. The
 * constructor registers the instance for both activity callbacks and process lifecycle events. On
 * a process start, a ready ad is shown on that Activity and dropped once dismissed or failed.
 * Otherwise a load is requested, and a successful load only stores the ad for a later start, so
 * the first start after construction never shows one.
 */
package com.telsaria.guessoneword.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telsaria.guessoneword.BuildConfig;
import com.telsaria.guessoneword.MyApplication;
import com.telsaria.guessoneword.util.CommonUtil;
import com.telsaria.guessoneword.util.LogUtils;

/**
 * Shows an app-open ad each time the app comes to the foreground. AppOpenManager_LifecycleAdapter
 * calls onStart on the process's ON_START; the current Activity is followed through the
 * Application's activity callbacks.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Used as the load context and for the network check, since it outlives any single Activity.
     */
    private final MyApplication myApplication;
    /**
     * Set on start and resume and cleared only when that same Activity is destroyed, so it can
     * point to a stopped Activity while the app is in the background.
     */
    private Activity currentActivity;
    /**
     * Null until a load succeeds and again after the ad is dismissed or fails to show; non-null
     * means an ad is ready.
     */
    private AppOpenAd appOpenAd;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Shows the loaded ad on the current Activity, else loads one for the next time.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Either missing piece leads to a load; with an ad held but no Activity known, a
        // successful new load replaces the held ad.
        if (appOpenAd == null || currentActivity == null) {
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // No load is started here, so the next start only loads and the one after shows.
                // Ads therefore appear on every other foreground start at most.
                appOpenAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                LogUtils.d("The app open ad failed to show.");
                appOpenAd = null;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                LogUtils.d("The app open ad was shown.");
            }
        });
        appOpenAd.show(currentActivity);
    }

    private void loadAd() {
        // With no connection or ads not allowed, appOpenAd stays null and each later start checks
        // again.
        if (!CommonUtil.isNetworkAvailable(myApplication) || !MyApplication.isAdAllowed) {
            return;
        }
        AppOpenAd.load(myApplication, BuildConfig.open_ad_unit_id, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves appOpenAd null, so the next foreground start
                        // requests again.
                        LogUtils.w(loadAdError.getMessage());
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both start and resume record the Activity, so the one in front when the process start
        // arrives is the ad's target.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the recorded Activity clears the field, so an older Activity destroyed after a
        // newer one started leaves the newer one in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
