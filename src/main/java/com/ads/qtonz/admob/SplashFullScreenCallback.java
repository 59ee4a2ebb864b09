/*
 * Receives the full-screen events of the splash interstitial held in admob.interstitialAd and
 * relays them to an optional AdCallback. Dismissal and show failure both clear
 * admob.interstitialAd and Admob's loading-splash flag. The flag is also cleared as soon as the ad
 * is shown. Click and impression logging read the unit id from admob.interstitialAd.
 */
package com.ads.qtonz.admob;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ads.qtonz.event.QtonzLogEventManager;
import com.ads.qtonz.funtion.AdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class SplashFullScreenCallback extends FullScreenContentCallback {
        private Admob admob;
        private AdCallback callback;

        SplashFullScreenCallback(Admob admob, AdCallback callback) {
            this.admob = admob;
            this.callback = callback;
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            Log.e("Acme-Ads", "HH ==>onAdClicked");
            if (Admob.shouldDisableResumeOnClick(admob))
                AppOpenManager.getInstance().disableAdResumeByClickAction();
            // Unlike the other full-screen callbacks here, the caller is not told of the click;
            // only suppression and logging happen.
            QtonzLogEventManager.logClickAdsEvent(Admob.getAppContext(admob), admob.interstitialAd.getAdUnitId());
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.e("Acme-Ads", "HH ==>onAdDismissedFullScreenContent");
            AppOpenManager.getInstance().setInterstitialShowing(false);
            // Cleared before the caller is notified, so code run from onNextAction or onAdClosed
            // sees no stored ad.
            admob.interstitialAd = null;
            if (callback != null) {
                if (!admob.openActivityAfterShowInterAds) {
                    callback.onNextAction();
                }
                callback.onAdClosed();
                // The loading dialog is closed only when a callback is set.
                if (Admob.getLoadingDialog(admob) != null)
                    Admob.getLoadingDialog(admob).dismiss();
            }
            // Cleared after the caller callbacks on dismissal, but before them on show failure.
            Admob.setLoadingSplash(admob, false);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            Log.e("Acme-Ads", "HH ==>onAdFailedToShowFullScreenContent");
            admob.interstitialAd = null;
            Admob.setLoadingSplash(admob, false);
            if (callback != null) {
                if (!admob.openActivityAfterShowInterAds) {
                    callback.onNextAction();
                }
                // Here onNextAction comes before onAdFailedToShow, whereas the high-floor and
                // normal full-screen callbacks report the failure first.
                callback.onAdFailedToShow(adError);
                if (Admob.getLoadingDialog(admob) != null)
                    Admob.getLoadingDialog(admob).dismiss();
            }
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            Log.e("Acme-Ads", "HH ==>onAdImpression");
            if (callback != null) {
                callback.onAdImpression();
            }
            Log.e("Acme-Ads", "onShowSplash onAdImpression");
            Log.e("Acme-Ads", "onShowSplash onAdImpression id " + admob.interstitialAd.getAdUnitId());
        }

        @Override
        public void onAdShowedFullScreenContent() {
            Log.e("Acme-Ads", "HHH ==>onAdShowedFullScreenContent");
            AppOpenManager.getInstance().setInterstitialShowing(true);
            // The loading-splash flag drops as soon as the ad is on screen, without waiting for
            // dismissal.
            Admob.setLoadingSplash(admob, false);
        }


    }
