package com.ads.qtonz.funtion;

import com.google.android.gms.ads.rewarded.RewardItem;

/** What a rewarded request tells its caller; every event is optional. */
public interface RewardCallback {
    default void onUserEarnedReward(RewardItem rewardItem) {}

    default void onRewardedAdClosed() {}

    default void onRewardedAdFailedToShow(int codeError) {}

    default void onAdClicked() {}

    default void onAdFailedToLoad() {}
}
