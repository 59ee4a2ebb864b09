/*
 * Receives the full-screen events of an interstitial loaded by HighFloorInterstitialCallback and
 * relays them to that loader's AdCallback, reading admob, callback and context from it instead of
 * holding its own copies. While the ad is on screen, AppOpenManager is marked as showing an
 * interstitial, and the flag is cleared on dismissal. Dismissal also records the last interstitial
 * impression time in shared preferences. Both dismissal and show failure close Admob's loading
 * dialog if one exists.
 */
package com.ads.qtonz.admob;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ads.qtonz.event.QtonzLogEventManager;
import com.ads.qtonz.util.SharePreferenceUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

class HighFloorFullScreenCallback extends FullScreenContentCallback {
        HighFloorInterstitialCallback highFloor;
        /**
         * The ad these events belong to; used only for its unit id in click logging and the
         * impression log.
         */
        InterstitialAd ad;

        HighFloorFullScreenCallback(HighFloorInterstitialCallback highFloor, InterstitialAd interstitialAd) {
            this.highFloor = highFloor;
            this.ad = interstitialAd;
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            Log.e("InterHighFloor", "==> onAdClicked high");
            // Whether a click turns off the app-open resume ad is left to
            // Admob.shouldDisableResumeOnClick.
            if (Admob.shouldDisableResumeOnClick(highFloor.admob))
                AppOpenManager.getInstance().disableAdResumeByClickAction();
            if (highFloor.callback != null) {
                highFloor.callback.onAdClicked();
            }
            QtonzLogEventManager.logClickAdsEvent(highFloor.context, ad.getAdUnitId());
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            Log.e("InterHighFloor", "==> onAdDismissedFullScreenContent high");
            AppOpenManager.getInstance().setInterstitialShowing(false);
            // Only dismissal updates the stored impression time; a failed show leaves it
            // unchanged.
            SharePreferenceUtils.setLastImpressionInterstitialTime(highFloor.context);
            if (highFloor.callback != null) {
                // When openActivityAfterShowInterAds is true, ResumeShowObserver has already
                // issued onNextAction just before show, so it is not repeated here; onAdClosed
                // follows either way.
                if (!highFloor.admob.openActivityAfterShowInterAds) {
                    highFloor.callback.onNextAction();
                }
                highFloor.callback.onAdClosed();
            }
            if (Admob.getLoadingDialog(highFloor.admob) != null) {
                Admob.getLoadingDialog(highFloor.admob).dismiss();
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            Log.e("InterHighFloor", "==> onAdFailedToShowFullScreenContent high");
            if (highFloor.callback != null) {
                // On failure the caller hears onAdFailedToShow before onNextAction, the reverse of
                // the dismissal order.
                highFloor.callback.onAdFailedToShow(adError);
                if (!highFloor.admob.openActivityAfterShowInterAds) {
                    highFloor.callback.onNextAction();
                }
            }
            if (Admob.getLoadingDialog(highFloor.admob) != null) {
                Admob.getLoadingDialog(highFloor.admob).dismiss();
            }
        }





        @Override
        public void onAdImpression() {
            super.onAdImpression();
            Log.e("Acme-Ads", "directLoadAndInterstitialHighFloor ==> onAdImpression high");
            Log.e("Acme-Ads", "directLoadAndInterstitialHighFloor ==> onAdImpression high ID "+ad.getAdUnitId());
            if (highFloor.callback != null) {
                highFloor.callback.onAdImpression();
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            Log.e("InterHighFloor", "==> onAdShowedFullScreenContent high");
            // Set only here in this class and cleared in onAdDismissedFullScreenContent.
            AppOpenManager.getInstance().setInterstitialShowing(true);
        }


    }
