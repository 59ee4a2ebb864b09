/*
 * Builds a banner view whose inner container is filled with a Google Mobile Ads banner once one
 * loads. The constructor chooses an ad unit and reads the mediation group from preferences. It
 * parses the mediation index from fbBannerId, inflates the layout and, for the accepted group and
 * index pairs, calls LoadAdmobBanner. That method reserves the container height, then posts the
 * real load. Group "0" takes the adaptive, optionally collapsible path; any other group takes the
 * fixed-size path, which can retry once with the other ad unit. Callers take the view from
 * getAdpativeBanner, and it stays empty until onAdLoaded adds the ad.
 */
package com.dorletia.bannerad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ads.qtonz.R;
import com.veldarix.voicescreenlock.MyApplication;
import com.facebook.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.dorletia.AdSDKPref;
import com.dorletia.AppUtils;
import com.dorletia.Log;

public class AdmobAndFbCollapsibleBanner {

    /**
     * Root view inflated once in the constructor and never replaced, so callers can take it before
     * any ad has loaded.
     */
    View bannerView;
    private Context context;
    private FrameLayout container;
    /**
     * Parsed from the fbBannerId argument, and 0 when that is not an integer. Values 2 and 3 allow
     * one retry in loadFallbackBanner, which then sets it to -1.
     */
    private int mediationIndex;
    private String adxAdUnitId;
    private String admobAdUnitId;
    com.google.android.gms.ads.AdView admobView;
    private AdView fbAdView;
    private boolean adLoaded;
    private String adUnitId;
    boolean isCollapsible;
    private String mediationGroup;
    /**
     * Adaptive size set by LoadAdmobBanner and used only by loadAdmobBannerAd; the fallback path
     * uses AdSize.BANNER instead.
     */
    AdSize adSize;
    private String placementName;
    public AdmobAndFbCollapsibleBanner(Context context1, String mainid, String placementId, String fbBannerId, boolean isCollapsible){
        // Collapsible banners use the given mainid and others use MyApplication.Banner;
        // placementName is set the same way in both branches.
        if (isCollapsible) {
            this.placementName = placementId;
            this.adUnitId = mainid;
        }else{
            this.placementName = placementId;
            this.adUnitId = MyApplication.Banner;
        }
        // No separate Adx unit is passed in, so the chosen unit serves both sides of the group "1" swap
        admobAdUnitId = adxAdUnitId = adUnitId;
        this.context = context1;
        this.isCollapsible = isCollapsible;
        adLoaded = false;
        mediationGroup =AdSDKPref.getInstance(context1).getString("tag_native_for_which_mediation_group","0");
        try {
            mediationIndex = Integer.parseInt(fbBannerId);
        } catch (NumberFormatException e) {
            mediationIndex = 0;
            e.printStackTrace();
        }
        LayoutInflater inflater = LayoutInflater.from(this.context);
        bannerView = inflater.inflate(com.veldarix.voicescreenlock.R.layout.activity_admobandfbcollapsiblebanner, null);
        container =bannerView.findViewById(R.id.ad_view_container);
        Log.d("BannerAd","flagForMediationGroup : "+mediationGroup);
        // Only the pairs below start a load. In group "0", index 1 or 3 does nothing, and a group
        // other than "0" or "1" never loads, so the container stays empty.
        if(mediationGroup.equalsIgnoreCase("0") ){
            if(mediationIndex == 0 || mediationIndex == 2 ) {
                Log.d("BannerAd","LoadAdmobBanner : "+mediationIndex);
                LoadAdmobBanner();
            }
        }else if( mediationGroup.equalsIgnoreCase("1")){
            if(mediationIndex == 0 || mediationIndex == 2 ) {
                Log.d("BannerAd","LoadAdmobBanner : "+mediationIndex);
                // In group "1" the unit chosen above is replaced. Index 0 or 2 starts on
                // admobAdUnitId and index 1 or 3 on adxAdUnitId, which sets up the swap in
                // loadFallbackBanner.
                adUnitId = admobAdUnitId;
                LoadAdmobBanner();
            }else if(mediationIndex == 1 || mediationIndex == 3 ) {
                Log.d("BannerAd","LoadFBBanner : "+mediationIndex);
                adUnitId =adxAdUnitId;
                LoadAdmobBanner();
            }
        }
    }

    /**
     * Returns an anchored adaptive size for the container width in dp. The context must be an
     * Activity; otherwise the cast throws and LoadAdmobBanner's catch skips the load.
     */
    private AdSize computeAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.density;

        float adWidthPixels = container.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Dividing pixels by density gives dp. For example, a container not yet laid out on a 1080
        // px screen with density 2.75 gives 1080 / 2.75 = 392 after truncation.
        int adWidth = (int) (adWidthPixels / widthPixels);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Adaptive path for group "0". It builds a fresh AdView for adUnitId and adSize, and adds it
     * to the container only when it loads; a failure just clears adLoaded, with no retry.
     */
    private void loadAdmobBannerAd(){
        try {
            if(fbAdView !=null){
                fbAdView.destroy();
            }
            admobView = new com.google.android.gms.ads.AdView(context);

            admobView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    super.onAdClicked();
                    Log.d("BannerAd","admob_banner_onAdClicked");
                    MyApplication.getInstance().EventRegister("admob_banner_click", new Bundle());

                }
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Code to be executed when an ad request fails.
                    super.onAdFailedToLoad(loadAdError);
                    adLoaded = false;
                    Log.d("BannerAd","admob_banner_loadAdError"+loadAdError.getMessage());
                    MyApplication.getInstance().EventRegister("admob_banner_failed", new Bundle());
                }

                @Override
                public void onAdLoaded() {
                    admobView.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull AdValue adValue) {
                        }
                    });

                    MyApplication.getInstance().EventRegister("admob_banner_load", new Bundle());
                    adLoaded = true;
                    container.removeAllViews();
                    container.addView(admobView);
                    Log.d("BannerAd","admob_banner_load");
                }

            });

            admobView.setAdUnitId(adUnitId);

            admobView.setAdSize(adSize);

            AdRequest adRequest;
            // The "collapsible" extra set to "bottom" goes through the AdMob adapter;
            // non-collapsible requests come from AppUtils.requestMediationAd instead.
            if(isCollapsible){
                Bundle extras = new Bundle();
                extras.putString("collapsible", "bottom");
                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            }else{
                AppUtils appUtils = new AppUtils();
                adRequest = appUtils.requestMediationAd(context);
            }
            admobView.loadAd(adRequest);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Fixed AdSize.BANNER path for groups other than "0"; on failure it can reload once with the
     * other ad unit.
     */
    private void loadFallbackBanner() {
        try {
            if(fbAdView !=null){
                fbAdView.destroy();
            }
            admobView = new com.google.android.gms.ads.AdView(context);
            admobView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    super.onAdClicked();
                    MyApplication.getInstance().EventRegister("admob_banner_click", new Bundle());
                }
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Code to be executed when an ad request fails.
                    super.onAdFailedToLoad(loadAdError);
                    adLoaded = false;
                    // The failed view is dropped; a retry makes a new AdView and assigns it before
                    // its own load.
                    admobView = null;
                    Log.d("BannerAd","admob_banner_failed : "+loadAdError.getMessage());
                    // Example: index 2 starts on admobAdUnitId, fails, then switches to
                    // adxAdUnitId and reloads. Setting -1 first makes a second failure stop here
                    // instead of looping. Index 3 does the reverse, and 0 or 1 never retry.
                    if(mediationIndex ==2){
                        MyApplication.getInstance().EventRegister("admob_banner_failed", new Bundle());
                        adUnitId = adxAdUnitId;
                        Log.d("BannerAd","Admob onAdFailedToLoad Call Adx : "+adUnitId);
                        mediationIndex = -1;
                        loadFallbackBanner();
                    }else if(mediationIndex ==3){
                        MyApplication.getInstance().EventRegister("adx_banner_failed", new Bundle());
                        adUnitId = admobAdUnitId;
                        Log.d("BannerAd","Admob onAdFailedToLoad Call Our Admob  : "+adUnitId);
                        mediationIndex = -1;
                        loadFallbackBanner();
                    }
                }

                @Override
                public void onAdLoaded() {
                    MyApplication.getInstance().EventRegister("admob_banner_load", new Bundle());
                    adLoaded = true;
                    container.removeAllViews();
                    container.addView(admobView);
                    Log.d("BannerAd","admob_banner_load");
                }

            });

            admobView.setAdUnitId(adUnitId);

            AdSize adSize = AdSize.BANNER;
            admobView.setAdSize(adSize);
            AppUtils appUtils = new AppUtils();
            AdRequest adRequest = appUtils.requestMediationAd(context);
            admobView.loadAd(adRequest);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sets the container height to the ad height before loading, so the layout space is reserved.
     * The cast needs the container's layout params to be LinearLayout.LayoutParams.
     */
    public void LoadAdmobBanner() {
        try{
            adSize = computeAdSize();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
            layoutParams.height = adSize.getHeightInPixels(context);
            container.setLayoutParams(layoutParams);

            // Posting defers the load until after the current work on the container's UI thread;
            // the path is chosen at run time from mediationGroup.
            container.post(new Runnable() {
                @Override
                public void run() {
                    if (mediationGroup.equalsIgnoreCase("0") ) {
                        loadAdmobBannerAd();
                    }else{
                        Log.d("BannerAd","loadBannerAdWithGroupOne : Call");
                        loadFallbackBanner();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Detaches the view from any earlier parent so the caller can add it elsewhere, since Android
     * lets a view have only one parent.
     */
    public View getAdpativeBanner() {
        try {
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            return bannerView;
        }catch (Exception e){
            e.printStackTrace();
            return bannerView;
        }
    }

}
