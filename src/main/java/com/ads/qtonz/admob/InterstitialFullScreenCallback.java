/*
 * Relays full-screen events of an interstitial loaded by InterstitialLoadCallback to the app's
 * AdCallback, using the owner's callback, context and Admob settings. It matches
 * DirectInterstitialFullScreenCallback with two differences: it closes the loading dialog first on
 * dismissal, and it calls onNextAction before onAdFailedToShow on a failed show. Show and
 * dismissal set and clear AppOpenManager's interstitial-showing flag, and dismissal stores the
 * last interstitial impression time.
 */
package com.ads.qtonz.admob;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ads.qtonz.event.QtonzLogEventManager;
import com.ads.qtonz.util.SharePreferenceUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

class InterstitialFullScreenCallback extends FullScreenContentCallback {
    final InterstitialLoadCallback owner;
    final InterstitialAd ad;

    InterstitialFullScreenCallback(InterstitialLoadCallback owner, InterstitialAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // Admob's setting decides whether this click turns off AppOpenManager's resume handling.
        if (Admob.shouldDisableResumeOnClick(owner.admob)) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }

        if (owner.adCallback != null) {
            owner.adCallback.onAdClicked();
        }
        // The click is logged with this ad's unit id whether or not an app callback exists.
        QtonzLogEventManager.logClickAdsEvent(owner.context, ad.getAdUnitId());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The dialog is closed first, before the flag is reset and the app callbacks run.
        if (Admob.getLoadingDialog(owner.admob) != null) {
            Admob.getLoadingDialog(owner.admob).dismiss();
        }
        AppOpenManager.getInstance().setInterstitialShowing(false);
        SharePreferenceUtils.setLastImpressionInterstitialTime(owner.context);
        if (owner.adCallback != null) {
            // The resume observers in this package call onNextAction before showing when this flag
            // is set, so here it is sent only when the flag is off.
            if (!owner.admob.openActivityAfterShowInterAds) {
                owner.adCallback.onNextAction();
            }
            owner.adCallback.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        if (Admob.getLoadingDialog(owner.admob) != null) {
            Admob.getLoadingDialog(owner.admob).dismiss();
        }
        // Call app callback
        if (owner.adCallback != null) {
            // Same rule as on dismissal: the app receives onNextAction before the failure.
            if (!owner.admob.openActivityAfterShowInterAds) {
                owner.adCallback.onNextAction();
            }
            owner.adCallback.onAdFailedToShow(adError);
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (owner.adCallback != null) {
            owner.adCallback.onAdImpression();
        }

        Log.e("Example-Ads", "getInterstitialAds ==> onAdImpression");
        Log.e("Example-Ads", "getInterstitialAds ==> onAdImpression ID " + ad.getAdUnitId());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Cleared again in onAdDismissedFullScreenContent.
        AppOpenManager.getInstance().setInterstitialShowing(true);
    }
}
