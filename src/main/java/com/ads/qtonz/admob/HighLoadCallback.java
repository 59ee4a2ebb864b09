/*
 * Receives the result of the high floor app open request in the splash flow. A loaded ad is
 * stored, given a HighContentCallback and shown at once on the manager's main activity unless an
 * impression already happened. On failure it reads the splash interstitial state: loadingInter 1
 * shows the interstitial through Admob, any other non-zero value moves on, and 0 starts a
 * HighLoadRetryTimer that polls until the interstitial settles or time runs out.
 */
package com.ads.qtonz.admob;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.qtonz.event.QtonzAppsFlyerLogEventManager;
import com.ads.qtonz.funtion.AdCallback;
import com.ads.qtonz.funtion.AdType;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

    /**
     * timeout is the splash limit in milliseconds that the retry timers count down from; activity
     * is what onShowSplash is given.
     */
    class HighLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
        final AppOpenManager appOpenManager;
        final AdCallback adCallback;
        final int timeout;
        final AppCompatActivity activity;

        HighLoadCallback(AppOpenManager appOpenManager, AdCallback adCallback, int timeout, AppCompatActivity activity) {
            this.appOpenManager = appOpenManager;
            this.adCallback = adCallback;
            this.timeout = timeout;
            this.activity = activity;
        }

        private static void reportAdRevenue(AppOpenAd ad, AdValue adValue) {
            QtonzAppsFlyerLogEventManager.sendAdRevenueToAppsFlyer(adValue, ad.getAdUnitId(), ad.getResponseInfo().getMediationAdapterClassName(), AdType.APP_OPEN);
        }

        @Override
        public void onAdLoaded(AppOpenAd ad) {
            Log.d("AppOpenManager", "loadCallbackOpen: onAdLoaded");
            if (adCallback != null) {
                adCallback.onAdLoadedHigh();
            }
            Log.e("AppOpenManager", "loadSplashOpenAndInter loadAppOpenAds ==> onAdImpression");
            Log.e("AppOpenManager", "loadSplashOpenAndInter loadAppOpenAds ==> onAdImpression ID "+ad.getAdUnitId());
            ad.setOnPaidEventListener(adValue -> reportAdRevenue(ad, adValue));
            appOpenManager.setAppOpenAdHighFloor(ad);
            appOpenManager.getAppOpenAdHighFloor().setFullScreenContentCallback(new HighContentCallback(this));
            // Set before showing so a later show failure can measure the remaining timeout from
            // this moment.
            appOpenManager.loadTime = (new Date()).getTime();
            if (!appOpenManager.isSplashHandled) appOpenManager.getAppOpenAdHighFloor().show(appOpenManager.getMainActivity());
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.d("AppOpenManager", "loadCallbackOpen: onAdFailedToLoad");
            appOpenManager.loadingHighFloor = 2;
            appOpenManager.setAppOpenAdHighFloor(null);
            // Counts from the last loadTime written by any loader; with a timeout of 5000 and
            // loadTime 2000 ms ago the timer gets 3000 ms.
            long remainingDuration = (timeout - (System.currentTimeMillis() - appOpenManager.loadTime));
            if (appOpenManager.loadingInter != 0) {
                // isSplashHandled is claimed before either branch so timers and other callbacks
                // cannot repeat the step.
                if (adCallback != null && !appOpenManager.isSplashHandled) {
                    appOpenManager.isSplashHandled = true;
                    if (appOpenManager.loadingInter == 1) {
                        // The splash interstitial loaded already: show it, as the retry timer does
                        Admob.getInstance().onShowSplash(activity, adCallback, appOpenManager.secondTimeReloadAds);
                    } else {
                        adCallback.onNextAction();
                    }
                }
            } else {
                // Wait for the interstitial request to finish before moving on
                appOpenManager.mTimer = new HighLoadRetryTimer(this, remainingDuration, 1000).start();
            }
        }
    }
