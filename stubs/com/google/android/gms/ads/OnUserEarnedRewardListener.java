// Stand-in for the AdMob SDK's OnUserEarnedRewardListener (the ad service is not rebuilt here):
// told the reward when a rewarded ad is shown.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem reward);
}
