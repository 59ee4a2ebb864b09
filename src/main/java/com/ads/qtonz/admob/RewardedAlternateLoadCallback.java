/*
 * Second load attempt for a rewarded ad, made with the same unit id by
 * RewardedHighPriorityLoadCallback after its own load fails. It shares that owner's Admob, context
 * and reward callback. A success stores the ad in Admob, marks it loaded and shows it at once. A
 * failure tells the app, clears the stored ad and flag, and closes Admob's dialog.
 */
package com.ads.qtonz.admob;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ads.qtonz.event.QtonzAppsFlyerLogEventManager;
import com.ads.qtonz.funtion.AdType;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

class RewardedAlternateLoadCallback extends RewardedAdLoadCallback {
    final RewardedHighPriorityLoadCallback owner;

    RewardedAlternateLoadCallback(RewardedHighPriorityLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        Log.e("RewardedAd", "onAdLoaded");
        Log.e("Example-Ads", "initLoadAndShowRewardAdsPriorityAlternate onAdFailedToLoad onAdImpression");
        Log.e("Example-Ads", "initLoadAndShowRewardAdsPriorityAlternate onAdFailedToLoad onAdImpression id " + rewardedAd.getAdUnitId());
        // Revenue from this ad is reported as a rewarded event.
        rewardedAd.setOnPaidEventListener(adValue -> {
            QtonzAppsFlyerLogEventManager.sendAdRevenueToAppsFlyer(
                    adValue,
                    rewardedAd.getAdUnitId(),
                    rewardedAd.getResponseInfo().getMediationAdapterClassName(),
                    AdType.REWARDED
            );
        });
        // The flag and stored ad are set before showRewardAds runs with the owner's callback.
        owner.admob.rewardAdLoaded = true;
        Admob.setRewardedAd(
                owner.admob,
                rewardedAd
        );
        owner.admob.showRewardAds((Activity) owner.context, owner.rewardCallback);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // This is the last attempt, so the app is told of the failure here, before the state is
        // cleared.
        owner.rewardCallback.onAdFailedToLoad();
        Log.e("RewardedAd", "onRewardedAdFailedToShow -> normal" + loadAdError.getMessage());
        Admob.setRewardedAd(
                owner.admob,
                null
        );
        owner.admob.rewardAdLoaded = false;
        // The dialog is dismissed only if it is still showing and the activity is not destroyed;
        // the context is cast to Activity.
        if (owner.admob.dialog != null && owner.admob.dialog.isShowing() && !((Activity) owner.context).isDestroyed()) {
            owner.admob.dialog.dismiss();
        }
    }
}
