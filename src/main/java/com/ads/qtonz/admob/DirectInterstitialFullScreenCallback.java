/*
 * Relays full-screen events of an interstitial loaded through DirectInterstitialLoadCallback to
 * the app's AdCallback, reading the callback, context and Admob settings from that owner. Showing
 * and dismissal set and clear AppOpenManager's interstitial-showing flag, and dismissal also
 * stores the last interstitial impression time in preferences. Dismissal or a failed show closes
 * the loading dialog. onNextAction is called here only when openActivityAfterShowInterAds is
 * false, because in the other mode the resume observer already called it before showing.
 */
package com.ads.qtonz.admob;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ads.qtonz.event.QtonzLogEventManager;
import com.ads.qtonz.util.SharePreferenceUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

class DirectInterstitialFullScreenCallback extends FullScreenContentCallback {
    final DirectInterstitialLoadCallback owner;
    final InterstitialAd ad;

    DirectInterstitialFullScreenCallback(DirectInterstitialLoadCallback owner, InterstitialAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.e("intersial", "==> onAdClicked");
        // Whether a click turns off AppOpenManager's resume handling is decided by Admob's
        // setting.
        if (Admob.shouldDisableResumeOnClick(owner.admob)) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }

        if (owner.adCallback != null) {
            owner.adCallback.onAdClicked();
        }
        // The click is logged with this ad's unit id even when no app callback was given.
        QtonzLogEventManager.logClickAdsEvent(owner.context, ad.getAdUnitId());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        Log.e("intersial", "==> onAdDismissedFullScreenContent");
        // The flag is cleared before the app's callbacks run, so code they trigger no longer sees
        // an interstitial on screen.
        AppOpenManager.getInstance().setInterstitialShowing(false);
        SharePreferenceUtils.setLastImpressionInterstitialTime(owner.context);
        if (owner.adCallback != null) {
            // On dismissal the app gets onNextAction before onAdClosed.
            if (!owner.admob.openActivityAfterShowInterAds) {
                owner.adCallback.onNextAction();
            }
            owner.adCallback.onAdClosed();
        }

        if (Admob.getLoadingDialog(owner.admob) != null) {
            Admob.getLoadingDialog(owner.admob).dismiss();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("intersial", "==> onAdFailedToShowFullScreenContent");
        // Call app callback
        if (owner.adCallback != null) {
            // Here the failure is reported before onNextAction, the reverse of
            // InterstitialFullScreenCallback, which calls onNextAction first.
            owner.adCallback.onAdFailedToShow(adError);
            if (!owner.admob.openActivityAfterShowInterAds) {
                owner.adCallback.onNextAction();
            }
        }
        if (Admob.getLoadingDialog(owner.admob) != null) {
            Admob.getLoadingDialog(owner.admob).dismiss();
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (owner.adCallback != null) {
            owner.adCallback.onAdImpression();
        }

        Log.e("Example-Ads", "directLoadAndInterstitial ==> onAdImpression");
        Log.e("Example-Ads", "directLoadAndInterstitial ==> onAdImpression ID " + ad.getAdUnitId());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Log.e("intersial", "==> onAdShowedFullScreenContent");
        // Set when the ad covers the screen, and reset in onAdDismissedFullScreenContent.
        AppOpenManager.getInstance().setInterstitialShowing(true);
    }
}
