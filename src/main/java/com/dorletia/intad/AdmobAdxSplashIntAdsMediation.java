/*
 * Loads one Google Mobile Ads interstitial for a splash screen and reports progress through
 * IntCallback. A mediation flag chooses between two ad unit ids or an in-house ad view. The
 * constructor starts loading at once, so a caller builds the object early and later calls
 * ShowMediationAds, which shows whichever ad is ready or reports a close straight away. A failed
 * load can retry once with the other unit id before it reports failure. While the Google ad is on
 * screen, app resume in AppOpenManager is disabled and the shared isReadyPlaceToAppOpenAds value
 * is "0"; both are restored when the ad closes or fails to show.
 */
package com.dorletia.intad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.ads.qtonz.admob.AppOpenManager;
import com.veldarix.voicescreenlock.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dorletia.Log;

public class AdmobAdxSplashIntAdsMediation {
    private String logTag = "IntMediation";
    /**
     * Holds the loaded ad from onAdLoaded until it is shown. It is null before a load finishes,
     * after a load failure, and after dismissal or a failed show; ShowMediationAds checks it to
     * choose what to show.
     */
    public InterstitialAd mInterstitialAdApp;
    private Context context;
    /**
     * The unit id used by the next load and by the analytics events. It switches to the other id
     * during a fallback, while ourAdUnitId keeps the id passed in.
     */
    private String adUnitId;
    private String adxAdUnitId;
    private String ourAdUnitId;
    /**
     * Read again whenever a load fails, so it is changed after the single fallback.
     */
    private int mediationFlag;
    private IntCallback callback;
    private String placementId;
    private GetOurIntAdView ourIntAdView;

    /**
     * A flag outside 0 to 4 starts no load and builds no in-house view, so ShowMediationAds will
     * only call adIntClose.
     */
    public AdmobAdxSplashIntAdsMediation(Context context, String adUnitId, String placementId, String adxAdUnitIdAd, int mediationFlag, IntCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.ourAdUnitId = adUnitId;
        this.adxAdUnitId = adxAdUnitIdAd;
        this.placementId = placementId;
        this.mediationFlag = mediationFlag;
        this.callback = callback;

        Log.d("IntMediation", "Splash Mediation Flag : " + mediationFlag);
        Log.d("IntMediation", "Splash ourAdmobId  : " + ourAdUnitId);
        Log.d("IntMediation", "Splash adxAdmobId  : " + adxAdUnitId);
        // 0 and 2 start with our Admob unit, 1 and 3 with the Adx unit, 4 uses our own ad view
        switch (mediationFlag) {
            case 0:
            case 2:
                this.adUnitId = ourAdUnitId;
                LoadInterstitialAdWithGroupOne();
                break;
            case 1:
            case 3:
                this.adUnitId = adxAdUnitId;
                LoadInterstitialAdWithGroupOne();
                break;
            case 4:
                // adListener is a field initializer, which runs before this constructor body, so
                // it is already set when passed here.
                ourIntAdView = new GetOurIntAdView(this.context, adListener);
                break;
        }
    }

    public void LoadInterstitialAdWithGroupOne() {
        Log.d("IntMediation", "Splash Admob OnAdLoaded ==> " + adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(logTag, loadAdError.getMessage());
                mInterstitialAdApp = null;
                Log.d("IntMediation", "Splash Admob onAdFailedToLoad : " + mediationFlag);
                // Fall back to the other unit once, then report failure
                if (mediationFlag == 2) {
                    adUnitId = adxAdUnitId;
                    Log.d("IntMediation", "Splash Admob onAdFailedToLoad Call Adx : " + adUnitId);
                    LoadInterstitialAdWithGroupOne();
                    // Set to -1 after the retry starts, so a failure of the retry goes to the else
                    // branch. For example, with flag 3 the Adx unit fails, a load with our unit
                    // begins, and if that also fails adIntFailedToLoad is called.
                    mediationFlag = -1;
                } else if (mediationFlag == 3) {
                    adUnitId = ourAdUnitId;
                    Log.d("IntMediation", "Splash Admob onAdFailedToLoad Call Our Admob : " + adUnitId);
                    LoadInterstitialAdWithGroupOne();
                    mediationFlag = -1;
                } else {
                    callback.adIntFailedToLoad();
                }
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAdApp = interstitialAd;
                Log.i(logTag, "Splash onAdLoaded");

                AdmobIntFirebaseAnalyticalEvent admobIntFirebaseAnalyticalEvent = new AdmobIntFirebaseAnalyticalEvent(context);
                // Records the load under the unit id that succeeded, which after a fallback is the
                // second one tried.
                admobIntFirebaseAnalyticalEvent.LoadIntAdEvent(adUnitId);
                Log.d("IntMediation", "Splash Admob OnAdLoaded");
                callback.adIntLoaded();
                // Dismissal and a failed show are handled the same way: the ad is cleared,
                // app-open state is restored, a close event is logged and adIntClose is called.
                mInterstitialAdApp.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        mInterstitialAdApp = null;
                        MyApplication.getInstance().isReadyPlaceToAppOpenAds = "1";
                        AppOpenManager.getInstance().enableAppResume();

                        AdmobIntFirebaseAnalyticalEvent admobIntFirebaseAnalyticalEvent = new AdmobIntFirebaseAnalyticalEvent(context);
                        admobIntFirebaseAnalyticalEvent.CloseIntAdEvent(adUnitId);

                        callback.adIntClose();
                        Log.d("IntMediation", "Splash Admob onAdClosed");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);

                        mInterstitialAdApp = null;
                        MyApplication.getInstance().isReadyPlaceToAppOpenAds = "1";
                        AppOpenManager.getInstance().enableAppResume();

                        AdmobIntFirebaseAnalyticalEvent admobIntFirebaseAnalyticalEvent = new AdmobIntFirebaseAnalyticalEvent(context);
                        admobIntFirebaseAnalyticalEvent.CloseIntAdEvent(adUnitId);

                        callback.adIntClose();
                        Log.d("IntMediation", "Splash Failed To Open Int");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();

                        // Marks app-open ads as not ready and disables app resume while the
                        // interstitial is showing; both close paths above undo these two steps.
                        MyApplication.getInstance().isReadyPlaceToAppOpenAds = "0";
                        AppOpenManager.getInstance().disableAppResume();
                        callback.adIntOpen();
                        Log.d("IntMediation", "Splash Int Ads Open");
                    }
                });
            }
        });
    }


    /**
     * Prefers the loaded Google ad, then the in-house ad if it reports loaded, and otherwise calls
     * adIntClose so the caller continues without an ad. The context must be an Activity whenever a
     * Google ad is held, because it is cast for show.
     */
    public void ShowMediationAds() {
        Log.d("IntMediation", "Splash Mediation Tag in Show : " + mediationFlag);
        if (mInterstitialAdApp != null) {
            mInterstitialAdApp.show((Activity) context);
        } else if (ourIntAdView != null && ourIntAdView.isOurIntLoaded()) {
            ourIntAdView.showOurIntAds();
        } else {
            callback.adIntClose();
        }
    }

    /**
     * Listener for the in-house ad used with flag 4. The open-error, click-error and close paths
     * end in adIntClose, while load, load failure and click only log or record events.
     */
    OurIntAdListner adListener = new OurIntAdListner() {
        @Override
        public void ourIntAdClick() {

            Bundle params = new Bundle();

            MyApplication.getInstance().EventRegister("our_int_ad_click",params);
        }

        @Override
        public void ourIntAdLoaded(View view) {
            Log.d("IntMediation", "Our Int OnAdLoaded");
        }

        @Override
        public void ourIntAdFailedToLoad(String error) {
            Log.d("IntMediation", "ourIntAdFailedToLoad");

            MyApplication.getInstance().EventRegister("our_int_ad_failed_to_load",new Bundle());
        }

        @Override
        public void ourIntAdOpenError(String error) {
            Log.d("IntMediation", "ourIntAdOpenError");
            Bundle params = new Bundle();
            // The error text is sent under the int_error key, the same key that click errors use.
            params.putString("int_error", error);
            MyApplication.getInstance().EventRegister("our_int_ad_open_error",params);

            callback.adIntClose();
        }

        @Override
        public void ourIntAdClickError(String error) {

            Bundle params = new Bundle();
            params.putString("int_error", error);
            MyApplication.getInstance().EventRegister("our_int_ad_click_error",params);
            callback.adIntClose();
        }

        @Override
        public void ourIntAdClose() {
            Log.d("IntMediation", "ourIntAdClose");
            MyApplication.getInstance().EventRegister("our_int_ad_close",new Bundle());
            callback.adIntClose();
        }
    };
}
