/*
 * Loads and shows app open ads for the whole process. The constructor registers for activity
 * callbacks, which keep currentActivity pointing at the latest started or resumed activity,
 * observes the process lifecycle, and starts the first load. Each time the app comes to the
 * foreground, onStart tries to show the cached ad over that activity. It does so only if no
 * subscription flag is set, the application's placement flag equals "1", and no ad is already
 * showing. A static isLoading flag refuses overlapping loads, and dismissing an ad clears the
 * cache and resets the shared click count; this class itself fetches only from the constructor.
 */
package com.dorletia;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.veldarix.voicescreenlock.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.veldarix.voicescreenlock.utils.Log;

import java.util.Objects;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private MyApplication myApplication;
    /**
     * Static, so fetchAd calls from any instance are refused while a load is in flight, until one
     * of the load callbacks clears it.
     */
    private static boolean isLoading = false;
    private Activity currentActivity;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public AppOpenAd appOpenAd = null;
    boolean isShowingAd = false;
    AdsWaitingDailog adsWaitingDailog;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        Log.d("SplashAds", "App Open Manger Call AppOpenManager");
        // ProcessLifecycleOwner sends ON_START when the app returns to the foreground, not on
        // every switch between activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fetchAd();
    }
    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        android.util.Log.i("", "onStart AppOpen Call");
        showAdIfAvailable();


    }

    private String getString(String admob_app_open_ad) {
        return null;
    }

    /**
     * Request an ad
     */
    public void fetchAd() {
        String AD_UNIT_ID = "";
        // Both branches read the same resume ad unit, so debug mode does not change the id.
        if (Log.isDebugMode) {
            AD_UNIT_ID=MyApplication.getInstance().App_Open_Resume;
        } else {
            AD_UNIT_ID=MyApplication.getInstance().App_Open_Resume;
        }
        Log.d("AppOpen_AD", "1 App Open Resume Id : "+AD_UNIT_ID);
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }
        if (isLoading) {
            return;
        }
        // Only the exact string "1" counts as subscribed; a missing key falls back to "0" and the
        // load goes ahead.
        if(!AdSDKPref.getInstance(MyApplication.getContext()).getString(AdSDKPref.VOICE_LOCK_SUB_ACTIVE,"0").equals("1")){
            Log.d("SplashAds", "Fetch Ads App Open Manger Call");
            isLoading = true;
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    isLoading = false;
                    Log.i("", "onAppOpenAdLoaded : " + ad.getResponseInfo());
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    isLoading = false;
                    Log.i("", "onAppOpenAdFailedToLoad : " + loadAdError.getMessage());
                }
            };
            AdRequest request = new AdRequest.Builder().build();
            // The load runs against the application context in portrait orientation. The result
            // arrives asynchronously in loadCallback, and only that callback clears isLoading.
            AppOpenAd.load(myApplication, AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    private boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Shows the ad if one isn't already showing.
     */

    private void showAdIfAvailable() {
        if(AdSDKPref.getInstance(MyApplication.getContext()).getString(AdSDKPref.VOICE_LOCK_SUB_ACTIVE,"0").equals("1")){
            return;
        }
        MyApplication.getInstance();
        android.util.Log.i("AOA_RESMEE", MyApplication.isReadyPlaceToAppOpenAds);
        android.util.Log.i("AOA_RESMEE", String.valueOf(isShowingAd));
        android.util.Log.i("AOA_RESMEE", String.valueOf(isAdAvailable()));
        MyApplication.getInstance();
        // Objects.equals treats a null placement flag as simply not ready, and any value other
        // than "1" also skips the show.
        if (!Objects.equals(MyApplication.isReadyPlaceToAppOpenAds, "1") || isShowingAd || !isAdAvailable()) {
            return;
        }
        android.util.Log.i("", "Will show ad.");
            android.util.Log.i("", "Suitable Place For Display AppOpen Ads");
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    AppOpenManager.this.appOpenAd = null;
                    // Both fields are reset so a later foreground event can show again, but only
                    // once a new ad has been loaded into appOpenAd.
                    isShowingAd = false;

                    // The shared click counter is set back to 0 after an app open ad closes.
                    MyApplication.clickCount = 0;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.

                    android.util.Log.i("", "onAdFailedToShowFullScreenContent " + adError.getMessage());
                    AppOpenManager.this.appOpenAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    android.util.Log.i("onAdShowedFullScreenContent ", "");
                    isShowingAd = true;
                }
            };
            try{
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                // Shows over the last started or resumed activity. Exceptions from show are
                // swallowed, which leaves isShowingAd false and the ad cached for the next
                // foreground event.
                appOpenAd.show(currentActivity);
            }catch (Exception e){

            }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, regardless of which one is current; the next
        // start or resume sets it again.
        currentActivity = null;

    }


}
