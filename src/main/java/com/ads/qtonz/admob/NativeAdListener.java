/*
 * Listens to a native ad's load and interaction events and forwards clicks, load failures and
 * impressions to an optional AdCallback. A click may also turn off the app-open resume ad, as
 * decided by Admob, and is logged with the stored adUnitId and context.
 */
package com.ads.qtonz.admob;

import android.content.Context;
import android.util.Log;

import com.ads.qtonz.event.QtonzLogEventManager;
import com.ads.qtonz.funtion.AdCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class NativeAdListener extends AdListener {
        private Admob admob;
        private AdCallback callback;
        private String adUnitId;
        private Context context;

        NativeAdListener(Admob admob, AdCallback callback, String adUnitId, Context context) {
            this.admob = admob;
            this.callback = callback;
            this.adUnitId = adUnitId;
            this.context = context;
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            Log.d("Acme-Ads", "Native ad clicked: " + adUnitId);
            if (callback != null) {
                callback.onAdClicked();
            }
            // The caller is told of the click before resume suppression and before the click event
            // is logged.
            if (Admob.shouldDisableResumeOnClick(admob))
                AppOpenManager.getInstance().disableAdResumeByClickAction();
            // Logged with the unit id given at construction, not one read from the ad.
            QtonzLogEventManager.logClickAdsEvent(context, adUnitId);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Code and message are logged even when no callback is set; super is not called on
            // this path.
            Log.e("Acme-Ads", "Ad failed to load: " + loadAdError.getCode() + ", " + loadAdError.getMessage());
            if (callback != null)
                callback.onAdFailedToLoad(loadAdError);
        }


        @Override
        public void onAdImpression() {
            super.onAdImpression();
            if (callback != null) {
                callback.onAdImpression();
            }
        }
    }
