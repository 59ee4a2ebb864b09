/*
 * First load attempt for a rewarded ad that is shown as soon as it loads. Success stores the ad in
 * Admob, sets rewardAdLoaded and calls showRewardAds with the app's RewardCallback. Failure clears
 * the stored ad, records adUnitId as Admob's reward unit, and loads again from the same unit with
 * a RewardedAlternateLoadCallback, which reads this object's fields. The app sees a failure only
 * if that second load fails too.
 */
package com.ads.qtonz.admob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ads.qtonz.event.QtonzAppsFlyerLogEventManager;
import com.ads.qtonz.funtion.AdType;
import com.ads.qtonz.funtion.RewardCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

class RewardedHighPriorityLoadCallback extends RewardedAdLoadCallback {
    final Admob admob;
    final Context context;
    final RewardCallback rewardCallback;
    /**
     * The unit used both for the retry load and as Admob's reward unit id.
     */
    final String adUnitId;

    RewardedHighPriorityLoadCallback(
            Admob admob,
            Context context,
            RewardCallback rewardCallback,
            String id
    ) {
        this.admob = admob;
        this.context = context;
        this.rewardCallback = rewardCallback;
        this.adUnitId = id;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        Log.e("RewardedAd", "onAdLoaded");
        Log.e("Example-Ads", "initLoadAndShowRewardAdsPriorityAlternate onAdImpression");
        Log.e("Example-Ads", "initLoadAndShowRewardAdsPriorityAlternate onAdImpression id " + rewardedAd.getAdUnitId());
        rewardedAd.setOnPaidEventListener(adValue -> {
            QtonzAppsFlyerLogEventManager.sendAdRevenueToAppsFlyer(
                    adValue,
                    rewardedAd.getAdUnitId(),
                    rewardedAd.getResponseInfo().getMediationAdapterClassName(),
                    AdType.REWARDED
            );
        });
        // Set before showRewardAds runs, together with the stored ad.
        admob.rewardAdLoaded = true;
        Admob.setRewardedAd(
                admob,
                rewardedAd
        );
        admob.showRewardAds((Activity) context, rewardCallback);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // No app callback is made here; the failure reaches the app only if the retry also fails.
        Log.e("RewardedAd", "onRewardedAdFailedToShow -> high" + loadAdError.getMessage());
        Admob.setRewardedAd(
                admob,
                null
        );
        Admob.setRewardAdUnitId(
                admob,
                adUnitId
        );
        // The retry uses a fresh request from Admob and the same unit id.
        // RewardedAlternateLoadCallback does not load again, so the unit is tried exactly once
        // more.
        RewardedAd.load(
                context,
                adUnitId,
                admob.getAdRequest(),
                new RewardedAlternateLoadCallback(this)
        );
    }
}
