// Stand-in for the AdMob SDK's RewardedAd (the ad service is not rebuilt here): a load always
// succeeds, answered later on the main looper; show() reports shown, the reward (10 "coins"), then
// dismissed, at once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {

    /** The reward every show hands out. */
    public static final int REWARD_AMOUNT = 10;
    public static final String REWARD_TYPE = "coins";

    private FullScreenContentCallback callback;

    private RewardedAd() {
    }

    /** Hands the callback a new ad, later on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shown, then the reward to the listener (if any), then dismissed. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback current = callback;
        if (current != null) {
            current.onAdShowedFullScreenContent();
        }
        if (listener != null) {
            listener.onUserEarnedReward(new RewardItem(REWARD_AMOUNT, REWARD_TYPE));
        }
        if (current != null) {
            current.onAdDismissedFullScreenContent();
        }
    }
}
