/*
 * Loads one interstitial ad from a chain of sources chosen by mediationFlag, and later shows
 * whichever source is ready. The constructor starts the first load, and each failure callback
 * hands off to the next source, ending in a GetOurIntAdView built with ourIntAdListener.
 * ShowMediationAds and isAdsAvailable read the shared fields admobAd, fbAd and ourIntAdView, which
 * those asynchronous callbacks fill or clear, so they give real answers only after the loads
 * report. While an AdMob or FB ad is on screen, app resume in AppOpenManager is disabled and
 * isReadyPlaceToAppOpenAds is "0"; both are undone when the ad closes.
 */
package com.dorletia.intad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.ads.qtonz.admob.AppOpenManager;
import com.veldarix.voicescreenlock.MyApplication;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * One instance serves one load-and-show cycle: after a shown ad closes, its reference is cleared
 * and nothing in this class loads it again.
 */
public class AdmobAndFBInterstitialAdsMediation {

    private String logTag = "IntMediation";

    private Context context;
    /**
     * adUnitId is the AdMob unit actually requested; the grouped path may swap it to adxId and
     * back during fallback.
     */
    private String adUnitId;
    /**
     * Keeps the constructor's unit id so the grouped fallback can return to it after adUnitId has
     * been changed.
     */
    private String ourAdUnitId;
    private String fbPlacementId;
    private InterstitialAd admobAd;
    private com.facebook.ads.InterstitialAd fbAd;
    /**
     * Alternative AdMob unit that the grouped load path switches adUnitId to.
     */
    private String adxId;
    /**
     * Picks the source order: 0 AdMob then own ad, 1 FB then own ad, 2 AdMob then FB then own ad,
     * 3 FB then AdMob then own ad, 4 own ad only. The grouped path sets it to -1 after one retry.
     */
    private int mediationFlag;
    private GetOurIntAdView ourIntAdView;
    private IntCallback intCallback;
    /**
     * Last answer computed by isAdsAvailable(); it keeps its old value whenever that method
     * matches no case.
     */
    public boolean isAdsAvailable = false;
    /**
     * Selects between the per-flag source chain ("0") and the AdMob-unit chain ("1"); the
     * constructor sets it before any load starts.
     */
    private String adMode;

    /**
     * Starts the first load immediately, so results arrive later through callbacks and showing
     * must wait for them. Example: flag 3 calls LoadInterstitialAdFB, whose onError then calls
     * LoadInterstitialAd, whose own failure builds the own ad.
     */
    public AdmobAndFBInterstitialAdsMediation(Context context, String adUnitId, String placementId, int mediationFlag, IntCallback intCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.ourAdUnitId = adUnitId;
        this.fbPlacementId = placementId;
        this.mediationFlag = mediationFlag;
        this.intCallback = intCallback;
        adMode = "0";
        Log.d("IntMediation", "Mediation Flag : " + this.mediationFlag);
        if (adMode.equalsIgnoreCase("0")) {
            switch (this.mediationFlag) {
                case 0:
                case 2:
                    LoadInterstitialAd();
                    break;
                case 1:
                case 3:
                    LoadInterstitialAdFB();
                    break;
                case 4:
                    // Flag 4 requests no network ad: only the own-ad view is built, and its
                    // readiness is checked at show time through isOurIntLoaded.
                    ourIntAdView = new GetOurIntAdView(this.context, ourIntAdListener);
                    break;
            }
        } else if (adMode.equalsIgnoreCase("1")) {
            switch (this.mediationFlag) {
                case 0:
                case 2:
                    // In this mode flags 0 and 2 start from the original unit and flags 1 and 3
                    // from adxId; the failure handler then tries the other unit.
                    this.adUnitId = ourAdUnitId;
                    LoadInterstitialAdWithGroupOne();
                    break;

                case 1:
                case 3:
                    this.adUnitId = adxId;
                    LoadInterstitialAdWithGroupOne();
                    break;

                case 4:
                    ourIntAdView = new GetOurIntAdView(this.context, ourIntAdListener);
                    break;

            }
        }

    }

    /**
     * Requests an AdMob interstitial for adUnitId and only stores the result in admobAd; showing
     * is a separate ShowMediationAds call.
     */
    public void LoadInterstitialAd() {

        // Request an interstitial ad from the SDK.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an interstitial ad from the SDK.
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(logTag, loadAdError.getMessage());
                // Cleared so that show and availability checks skip AdMob and move on to the next
                // source.
                admobAd = null;
                Log.d("IntMediation", "Admob onAdFailedToLoad : " + mediationFlag);

                // Flag 2 falls back to FB. Flags 0 and 3 fall back to the own ad, which for flag 3
                // is the last source because FB has already failed.
                if (mediationFlag == 2) {
                    LoadInterstitialAdFB();
                } else {
                    ourIntAdView = new GetOurIntAdView(context, ourIntAdListener);
                }
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                admobAd = interstitialAd;
                Log.i(logTag, "onAdLoaded");
                new AdmobIntFirebaseAnalyticalEvent(context).LoadIntAdEvent(adUnitId);
                Log.d("IntMediation", "Admob OnAdLoaded");
                // Only the AdMob paths here report a successful load to the caller; the FB and
                // own-ad paths report nothing until show time.
                intCallback.adIntLoaded();
                // The content callback must be attached before show so that dismissal and show
                // failure restore app resume and call adIntClose.
                admobAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Set the ad reference to null so you don't show the ad a second time.
                        admobAd = null;
                        // Undoes the changes made in onAdShowedFullScreenContent; without this,
                        // app resume would stay disabled after the ad is gone.
                        MyApplication.getInstance().isReadyPlaceToAppOpenAds = "1";
                        AppOpenManager.getInstance().enableAppResume();
                        new AdmobIntFirebaseAnalyticalEvent(context).CloseIntAdEvent(adUnitId);
                        intCallback.adIntClose();
                        Log.d("IntMediation", "Admob onAdClosed");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Called when ad fails to show.
                        admobAd = null;
                        // A show failure is handled like a close, so the caller still gets
                        // adIntClose and app resume is restored.
                        MyApplication.getInstance().EventRegister("int_onAdFailedToShowFullScreenContent", new Bundle());
                        MyApplication.getInstance().isReadyPlaceToAppOpenAds = "1";
                        AppOpenManager.getInstance().enableAppResume();
                        new AdmobIntFirebaseAnalyticalEvent(context).CloseIntAdEvent(adUnitId);
                        intCallback.adIntClose();
                        Log.d("IntMediation", "Failed To Open Int");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // Called when ad is shown.
                        MyApplication.getInstance().isReadyPlaceToAppOpenAds = "0";
                        AppOpenManager.getInstance().disableAppResume();
                        Log.d("IntMediation", "Int Ads Open");
                    }
                });
            }
        });
    }

    /**
     * Replaces any previous FB interstitial, destroying it first so only one instance is held,
     * then loads a new one for fbPlacementId with the listener below.
     */
    public void LoadInterstitialAdFB() {
        Log.d("IntMediation", "LoadInterstitialAdFB Call : " + this.mediationFlag);
        if (fbAd != null) {
            fbAd.destroy();
            fbAd = null;
        }
        fbAd = new com.facebook.ads.InterstitialAd(context, fbPlacementId);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Mirrors the AdMob onAdShowedFullScreenContent handling; onInterstitialDismissed
                // undoes both changes.
                MyApplication.getInstance().isReadyPlaceToAppOpenAds = "0";
                AppOpenManager.getInstance().disableAppResume();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.d("IntMediation", "FB onInterstitialDismissed");
                new FBIntFirebaseAnalyticalEvent(context).CloseIntAdEvent(fbPlacementId);
                MyApplication.getInstance().isReadyPlaceToAppOpenAds = "1";
                AppOpenManager.getInstance().enableAppResume();
                // Destroying and clearing fbAd means a later ShowMediationAds finds no FB ad and
                // falls back or closes.
                fbAd.destroy();
                fbAd = null;
                intCallback.adIntClose();
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                Log.d("IntMediation", "FB onError : " + adError.getErrorMessage());
                // Flag 3 falls back to AdMob. Flags 1 and 2 go to the own ad; for flag 2 this
                // comes after AdMob has already failed.
                if (mediationFlag == 3) {
                    LoadInterstitialAd();
                } else {
                    ourIntAdView = new GetOurIntAdView(context, ourIntAdListener);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Success only records the event; readiness is read later from fbAd.isAdLoaded in
                // ShowMediationAds and isAdsAvailable.
                new FBIntFirebaseAnalyticalEvent(context).LoadIntAdEvent(fbPlacementId);
                Log.d("IntMediation", "FB onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener is attached through the load config, so this instance's callbacks come from
        // this load.
        com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadAdConfig = fbAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
        fbAd.loadAd(loadAdConfig);
    }

    /**
     * AdMob-only chain used when adMode is "1": it loads adUnitId and, on failure, retries once
     * with the other unit before using the own ad. Unlike LoadInterstitialAd it does not call
     * intCallback.adIntLoaded.
     */
    public void LoadInterstitialAdWithGroupOne() {
        // Request an interstitial ad from the SDK.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an interstitial ad from the SDK.
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(logTag, loadAdError.getMessage());
                admobAd = null;
                Log.d("IntMediation", "Admob onAdFailedToLoad : " + mediationFlag);
                // Example: flag 2 starts on ourAdUnitId, fails, retries with adxId and becomes -1;
                // if the retry also fails, the else branch builds the own ad. Flag 3 does the
                // same, going from adxId to ourAdUnitId.
                if (mediationFlag == 2) {
                    adUnitId = adxId;
                    Log.d("IntMediation", "Admob onAdFailedToLoad Call Adx : " + adUnitId);
                    LoadInterstitialAdWithGroupOne();
                    // Setting -1 after the call is enough because the retry reports
                    // asynchronously, after this handler has returned.
                    mediationFlag = -1;
                } else if (mediationFlag == 3) {
                    adUnitId = ourAdUnitId;
                    Log.d("IntMediation", "Admob onAdFailedToLoad Call Our Admob : " + adUnitId);
                    LoadInterstitialAdWithGroupOne();
                    mediationFlag = -1;
                } else {
                    ourIntAdView = new GetOurIntAdView(context, ourIntAdListener);
                }

            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                admobAd = interstitialAd;
                Log.i(logTag, "onAdLoaded");
                new AdmobIntFirebaseAnalyticalEvent(context).LoadIntAdEvent(adUnitId);
                Log.d("IntMediation", "Admob OnAdLoaded");
                admobAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Set the ad reference to null so you don't show the ad a second time.
                        admobAd = null;
                        MyApplication.getInstance().isReadyPlaceToAppOpenAds = "1";
                        AppOpenManager.getInstance().enableAppResume();
                        // adUnitId here is whichever unit actually loaded, since the retry may
                        // have switched it.
                        new AdmobIntFirebaseAnalyticalEvent(context).CloseIntAdEvent(adUnitId);
                        intCallback.adIntClose();
                        Log.d("IntMediation", "Admob onAdClosed");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Called when ad fails to show.
                        admobAd = null;
                        MyApplication.getInstance().EventRegister("int_onAdFailedToShowFullScreenContent", new Bundle());
                        MyApplication.getInstance().isReadyPlaceToAppOpenAds = "1";
                        AppOpenManager.getInstance().enableAppResume();
                        new AdmobIntFirebaseAnalyticalEvent(context).CloseIntAdEvent(adUnitId);
                        intCallback.adIntClose();
                        Log.d("IntMediation", "Failed To Open Int");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // Called when ad is shown.
                        MyApplication.getInstance().isReadyPlaceToAppOpenAds = "0";
                        AppOpenManager.getInstance().disableAppResume();
                        Log.d("IntMediation", "Int Ads Open");
                    }
                });
            }
        });
    }


    /**
     * Own-ad events go to MyApplication.EventRegister. Close, click error and open error call
     * adIntClose so the caller can continue. A load failure only records an event; the caller
     * learns of it when ShowMediationAds finds isOurIntLoaded false and calls adIntClose.
     */
    OurIntAdListner ourIntAdListener = new OurIntAdListner() {
        @Override
        public void ourIntAdClick() {
            Bundle bundle = new Bundle();
            MyApplication.getInstance().EventRegister("our_int_ad_click", bundle);
        }

        @Override
        public void ourIntAdClickError(String error) {
            Bundle bundle = new Bundle();
            bundle.putString("int_error", error);
            MyApplication.getInstance().EventRegister("our_int_ad_click_error", bundle);
            intCallback.adIntClose();
        }

        @Override
        public void ourIntAdClose() {
            Log.d("IntMediation", "ourIntAdClose");
            Bundle bundle = new Bundle();
            MyApplication.getInstance().EventRegister("our_int_ad_close", bundle);
            intCallback.adIntClose();
        }

        @Override
        public void ourIntAdFailedToLoad(String error) {
            Log.d("IntMediation", "ourIntAdFailedToLoad");
            Bundle bundle = new Bundle();
            MyApplication.getInstance().EventRegister("our_int_ad_failed_to_load", bundle);
        }

        // Nothing is stored on load; ShowMediationAds asks ourIntAdView.isOurIntLoaded instead.
        @Override
        public void ourIntAdLoaded(View view) {
            Log.d("IntMediation", "Our Int OnAdLoaded");
        }

        @Override
        public void ourIntAdOpenError(String error) {
            Log.d("IntMediation", "ourIntAdOpenError");
            Bundle bundle = new Bundle();
            bundle.putString("int_error", error);
            MyApplication.getInstance().EventRegister("our_int_ad_open_error", bundle);
            intCallback.adIntClose();
        }
    };

    /**
     * Shows the first ready source in the flag's order and otherwise calls adIntClose at once, so
     * in every matched case the caller gets either an ad or a close.
     */
    public void ShowMediationAds(Activity activity) {
        // The given Activity replaces the construction Context, so the later casts to Activity and
        // the callbacks' analytics use it.
        context = activity;
        Log.d("IntMediation", "Mediation Tag in Show : " + mediationFlag);
        // A null activity cannot show anything; closing right away lets the caller continue.
        if (context == null) {
            intCallback.adIntClose();
            return;
        }
        if (adMode.equalsIgnoreCase("0")) {
            switch (this.mediationFlag) {
                case 0:
                    if (admobAd != null) {
                        // The cast holds because context was just assigned from an Activity.
                        admobAd.show((Activity) context);
                    } else {
                        if (ourIntAdView != null && ourIntAdView.isOurIntLoaded()) {
                            ourIntAdView.showOurIntAds();
                        } else {
                            intCallback.adIntClose();
                        }
                    }
                    break;

                case 1:
                    // FB is shown only if fbAd exists, is loaded and is not invalidated. If a
                    // check throws, the flag keeps its value, and the show attempt below has its
                    // own catch, which closes.
                    boolean flagOne = true;
                    try {
                        if (fbAd == null || !fbAd.isAdLoaded()) {
                            flagOne = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (flagOne) {
                        try {
                            // Example: an ad that is loaded but invalidated gives false, so the
                            // own ad is tried, or adIntClose is called if it is not ready.
                            if (fbAd != null && fbAd.isAdInvalidated()) {
                                flagOne = false;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    try {
                        if (flagOne) {
                            fbAd.show();
                        } else {
                            if (ourIntAdView != null && ourIntAdView.isOurIntLoaded()) {
                                ourIntAdView.showOurIntAds();
                            } else {
                                intCallback.adIntClose();
                            }
                        }
                    } catch (Exception e) {
                        intCallback.adIntClose();
                        e.printStackTrace();
                    }

                    break;

                case 2:
                    // At show time flag 2 follows its load order: AdMob, then FB, then the own ad.
                    if (admobAd != null) {
                        admobAd.show((Activity) context);
                    } else {
                        boolean flagTwo = true;
                        try {
                            if (fbAd == null || !fbAd.isAdLoaded()) {
                                flagTwo = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (flagTwo) {
                            try {
                                if (fbAd != null && fbAd.isAdInvalidated()) {
                                    flagTwo = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        try {
                            if (flagTwo) {
                                fbAd.show();
                            } else {
                                if (ourIntAdView != null && ourIntAdView.isOurIntLoaded()) {
                                    ourIntAdView.showOurIntAds();
                                } else {
                                    intCallback.adIntClose();
                                }
                            }
                        } catch (Exception e) {
                            intCallback.adIntClose();
                            e.printStackTrace();
                        }

                    }
                    break;

                case 3:
                    // Flag 3 tries FB first, then AdMob, then the own ad, matching its load order.
                    boolean flagThree = true;
                    try {
                        if (fbAd == null || !fbAd.isAdLoaded()) {
                            flagThree = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (flagThree) {
                        try {
                            if (fbAd != null && fbAd.isAdInvalidated()) {
                                flagThree = false;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    try {
                        if (flagThree) {
                            fbAd.show();
                        } else {
                            if (admobAd != null) {
                                admobAd.show((Activity) context);
                            } else {
                                if (ourIntAdView != null && ourIntAdView.isOurIntLoaded()) {
                                    ourIntAdView.showOurIntAds();
                                } else {
                                    intCallback.adIntClose();
                                }
                            }
                        }
                    } catch (Exception e) {
                        intCallback.adIntClose();
                        e.printStackTrace();
                    }

                    break;

                case 4:
                    // Flag 4 has only the own ad; if it is not ready, the caller is released with
                    // adIntClose.
                    if (ourIntAdView != null && ourIntAdView.isOurIntLoaded()) {
                        ourIntAdView.showOurIntAds();
                    } else {
                        intCallback.adIntClose();
                    }
                    break;
            }
        } else if (adMode.equalsIgnoreCase("1")) {
            // In mode "1" only admobAd and the own ad can exist, whichever unit supplied admobAd.
            if (admobAd != null) {
                admobAd.show((Activity) context);
            } else {
                if (ourIntAdView != null && ourIntAdView.isOurIntLoaded()) {
                    ourIntAdView.showOurIntAds();
                } else {
                    intCallback.adIntClose();
                }

            }
        }

    }

    /**
     * Repeats ShowMediationAds's readiness checks without showing, then stores the result in the
     * public field and returns it. Own-ad readiness is not counted, so for flags 0 to 3 it can
     * return false while ShowMediationAds would still show the own ad.
     */
    public boolean isAdsAvailable() {
        Log.d("IntMediation", "isAdsAvailable Mediation Tag : " + this.mediationFlag);
        if (adMode.equalsIgnoreCase("0")) {
            switch (this.mediationFlag) {
                case 0:
                    if (admobAd != null) {
                        isAdsAvailable = true;
                    } else {
                        isAdsAvailable = false;
                    }
                    Log.d("IntMediation", "isAdsAvailable : " + isAdsAvailable);
                    break;

                case 1:
                    boolean flagOne = true;
                    try {
                        if (fbAd == null || !fbAd.isAdLoaded()) {
                            flagOne = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (flagOne) {
                        try {
                            if (fbAd != null && fbAd.isAdInvalidated()) {
                                flagOne = false;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    try {
                        if (flagOne) {
                            isAdsAvailable = true;
                        } else {
                            isAdsAvailable = false;
                        }
                    } catch (Exception e) {
                        isAdsAvailable = false;
                        e.printStackTrace();
                    }
                    Log.d("IntMediation", "isAdsAvailable : " + isAdsAvailable);

                    break;

                case 2:
                    // For flag 2 a loaded AdMob ad is enough; FB is checked only when admobAd is
                    // null.
                    if (admobAd != null) {
                        isAdsAvailable = true;
                    } else {
                        boolean flagTwo = true;
                        try {
                            if (fbAd == null || !fbAd.isAdLoaded()) {
                                flagTwo = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (flagTwo) {
                            try {
                                if (fbAd != null && fbAd.isAdInvalidated()) {
                                    flagTwo = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        try {
                            if (flagTwo) {
                                isAdsAvailable = true;
                            } else {
                                isAdsAvailable = false;
                            }
                        } catch (Exception e) {
                            isAdsAvailable = false;
                        }

                    }
                    Log.d("IntMediation", "isAdsAvailable : " + isAdsAvailable);
                    break;

                case 3:
                    boolean flagThree = true;
                    try {
                        if (fbAd == null || !fbAd.isAdLoaded()) {
                            flagThree = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (flagThree) {
                        try {
                            if (fbAd != null && fbAd.isAdInvalidated()) {
                                flagThree = false;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    try {
                        // Example: FB invalidated but admobAd loaded gives true, since
                        // ShowMediationAds would then show AdMob.
                        if (flagThree) {
                            isAdsAvailable = true;
                        } else {
                            if (admobAd != null) {
                                isAdsAvailable = true;
                            } else {
                                isAdsAvailable = false;
                            }
                        }
                    } catch (Exception e) {
                        isAdsAvailable = false;
                    }
                    Log.d("IntMediation", "isAdsAvailable : " + isAdsAvailable);
                    break;

            }
        } else if (adMode.equalsIgnoreCase("1")) {
            // This branch only ever sets true; with admobAd null, the previously stored value is
            // returned.
            if (admobAd != null) {
                isAdsAvailable = true;
            }
        }

        // For flag 4 or -1 no case runs, so this is the value left by an earlier call, which is
        // false initially.
        return isAdsAvailable;
    }


}
