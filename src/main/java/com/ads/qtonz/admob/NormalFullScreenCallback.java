/*
 * Receives the full-screen events of an interstitial from the second load stage and relays them to
 * the AdCallback of the HighFloorInterstitialCallback that started the chain, reached through
 * normalLoad.highFloor. It mirrors HighFloorFullScreenCallback event by event. AppOpenManager's
 * interstitial-showing flag is set on show and cleared on dismissal, and dismissal stores the last
 * impression time. Dismissal or show failure closes Admob's loading dialog. The log text and the
 * object it reads state from are the differences.
 */
package com.ads.qtonz.admob;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ads.qtonz.event.QtonzLogEventManager;
import com.ads.qtonz.util.SharePreferenceUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

class NormalFullScreenCallback extends FullScreenContentCallback {
        NormalInterstitialLoadCallback normalLoad;
        InterstitialAd ad;

        /**
         * normalLoad serves only as a path to the first stage's admob, callback and context; it
         * holds no other state.
         */
        NormalFullScreenCallback(NormalInterstitialLoadCallback normalLoad, InterstitialAd interstitialAd) {
            this.normalLoad = normalLoad;
            this.ad = interstitialAd;
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            Log.e("InterHighFloor", "==> onAdClicked normal");
            // Admob decides click suppression of the resume ad, using the first stage's admob.
            if (Admob.shouldDisableResumeOnClick(normalLoad.highFloor.admob))
                AppOpenManager.getInstance().disableAdResumeByClickAction();
            if (normalLoad.highFloor.callback != null) {
                normalLoad.highFloor.callback.onAdClicked();
            }
            QtonzLogEventManager.logClickAdsEvent(normalLoad.highFloor.context, ad.getAdUnitId());
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            Log.e("InterHighFloor", "==> onAdDismissedFullScreenContent normal");
            AppOpenManager.getInstance().setInterstitialShowing(false);
            SharePreferenceUtils.setLastImpressionInterstitialTime(normalLoad.highFloor.context);
            if (normalLoad.highFloor.callback != null) {
                // Skipped when openActivityAfterShowInterAds is true because
                // NormalInterstitialLoadCallback.showWhenResumed has already called onNextAction
                // just before show.
                if (!normalLoad.highFloor.admob.openActivityAfterShowInterAds) {
                    normalLoad.highFloor.callback.onNextAction();
                }
                normalLoad.highFloor.callback.onAdClosed();
            }
            if (Admob.getLoadingDialog(normalLoad.highFloor.admob) != null) {
                Admob.getLoadingDialog(normalLoad.highFloor.admob).dismiss();
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            Log.e("InterHighFloor", "==> onAdFailedToShowFullScreenContent normal");
            if (normalLoad.highFloor.callback != null) {
                // Failure is reported before onNextAction, the reverse of the dismissal order.
                normalLoad.highFloor.callback.onAdFailedToShow(adError);
                if (!normalLoad.highFloor.admob.openActivityAfterShowInterAds) {
                    normalLoad.highFloor.callback.onNextAction();
                }
            }
            if (Admob.getLoadingDialog(normalLoad.highFloor.admob) != null) {
                Admob.getLoadingDialog(normalLoad.highFloor.admob).dismiss();
            }
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            Log.e("Acme-Ads", "directLoadAndInterstitialHighFloor ==> onAdImpression Normal");
            // ad.getAdUnitId() gives the unit that actually served, which separates this stage's
            // impressions from the first stage's in the log.
            Log.e("Acme-Ads", "directLoadAndInterstitialHighFloor ==> onAdImpression Normal ID "+ad.getAdUnitId());
            if (normalLoad.highFloor.callback != null) {
                normalLoad.highFloor.callback.onAdImpression();
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            Log.e("InterHighFloor", "==> onAdShowedFullScreenContent normal");
            // Paired with the false set in onAdDismissedFullScreenContent.
            AppOpenManager.getInstance().setInterstitialShowing(true);
        }


    }
