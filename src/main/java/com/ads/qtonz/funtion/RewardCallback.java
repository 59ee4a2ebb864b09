package com.ads.qtonz.funtion;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * What a rewarded request tells its caller; every event is optional. A caller that only takes
 * onRewardEarnedAndShowContinue and onClose hears the first when the reward is earned or no ad can
 * be shown (the user goes on), and onClose when the ad closes.
 */
public interface RewardCallback {
    default void onUserEarnedReward(RewardItem rewardItem) { onRewardEarnedAndShowContinue(); }

    default void onRewardedAdClosed() { onClose(); }

    default void onRewardedAdFailedToShow(int codeError) { onRewardEarnedAndShowContinue(); }

    default void onAdClicked() {}

    default void onAdFailedToLoad() { onRewardEarnedAndShowContinue(); }

    default void onRewardEarnedAndShowContinue() {}

    default void onClose() {}
}
