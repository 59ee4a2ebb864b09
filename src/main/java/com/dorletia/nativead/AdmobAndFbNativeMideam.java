/*
 * Loads one native ad, either through Google Mobile Ads into a TemplateView layout or through
 * Facebook Audience Network as a NativeBannerAd, and exposes the resulting view through
 * getNativeTamplate. The constructor reads a mediation group flag from AdSDKPref and, together
 * with adType, picks the first network. Under group "0", types 0 and 2 start with AdMob and types
 * 1 and 3 start with Facebook, and types 2 and 3 fall back to the other network once. Group "1"
 * alternates between the AdMob and Adx units inside loadAdTampleteWithGroupOne. Results reach the
 * caller through NativeAdLoadCallback, and analytics events go through MyApplication.EventRegister
 * with empty Bundles. The load methods reassign adView, fbNativeAdLayout and fbNativeBannerAd, and
 * the listeners read those fields when they fire.
 */
package com.dorletia.nativead;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldarix.voicescreenlock.MyApplication;
import com.veldarix.voicescreenlock.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.dorletia.AdSDKPref;
import com.dorletia.AppUtils;
import com.dorletia.Log;
import com.dorletia.nativetemplates.NativeTemplateStyle;
import com.dorletia.nativetemplates.TemplateView;

import java.util.ArrayList;
import java.util.List;

public class AdmobAndFbNativeMideam {

    /**
     * Reassigned by every load method, so getNativeTamplate returns whichever layout the latest
     * load inflated.
     */
    View adView;
    String fbUnitId;
    String adUnitId;
    int adType;
    Context context;
    /**
     * Set by loadFbNativeTemplate and filled later by populateFbAd.
     */
    private NativeAdLayout fbNativeAdLayout;
    /**
     * The Facebook ad currently being loaded; the onAdLoaded callback compares against it to
     * ignore results from earlier requests.
     */
    private NativeBannerAd fbNativeBannerAd;
    private LinearLayout adChoicesHolder;
    private NativeAdLoadCallback loadCallback;
    private String mediationGroupFlag;
    private String admobUnitId;
    private String adxUnitId;

    /**
     * Trace for group "0" with adType 3: the Facebook load runs first; on error it calls
     * loadAdTamplete; if AdMob also fails, adType is still 3, so the failure is reported and
     * nothing further is tried. With adType 2 the order is reversed, and Facebook's error branch
     * reports because adType is not 3.
     */
    public AdmobAndFbNativeMideam(Context context, int adType, String admobAdUnitId, String fbAdUnitId,
                                  String adxUnitId, NativeAdLoadCallback loadCallback) {

        this.context = context;
        this.adType = adType;
        this.adUnitId = admobAdUnitId;
        this.admobUnitId = admobAdUnitId;
        this.adxUnitId = adxUnitId;
        this.fbUnitId = fbAdUnitId;
        this.loadCallback = loadCallback;

        // Defaults to "0" when the key is absent; any value other than "0" or "1" starts no load.
        mediationGroupFlag = AdSDKPref.getInstance(context)
                .getString("tag_native_for_which_mediation_group", "0");
        Log.d("NativeAdTag", "flagForMediationGroup : " + mediationGroupFlag);

        if (mediationGroupFlag.equalsIgnoreCase("0")) {
            if (adType == 0 | adType == 2) {
                Log.d("NativeAdTag", "AdmobNative : " + adType);
                adUnitId = admobUnitId;
                loadAdTamplete();
            } else if (adType == 1 | adType == 3) {
                Log.d("NativeAdTag", "LoadFBNative : " + adType);
                loadFbNativeTemplate();
            } else {
                Log.d("NativeAdTag", "Our Native : " + adType);
            }
        } else if (mediationGroupFlag.equalsIgnoreCase("1")) {
            if (adType == 0 | adType == 2) {
                Log.d("NativeAdTag", "AdmobNative : " + adType);
                adUnitId = admobUnitId;
                loadAdTampleteWithGroupOne();
            } else if (adType == 1 | adType == 3) {
                Log.d("NativeAdTag", "AdxNative : " + adType);
                adUnitId = adxUnitId;
                loadAdTampleteWithGroupOne();
            } else {
                Log.d("NativeAdTag", "Our Native : " + adType);
            }
        }


    }

    /**
     * Rebuilds the banner UI inside fbNativeAdLayout from the loaded ad's metadata and registers
     * it so that clicks and impressions are tracked.
     */
    private void populateFbAd(NativeBannerAd nativeBannerAd) {
        // Clears any earlier registration so the ad can be registered against the freshly inflated
        // views below.
        nativeBannerAd.unregisterView();
        // Add the AdChoices icon
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, then added by hand after removeAllViews, so repeated calls
        // leave exactly one unit in the layout.
        adChoicesHolder = (LinearLayout) inflater.inflate(R.layout.ad_fb_native_mideam_ad_unit,
                fbNativeAdLayout, false);
        fbNativeAdLayout.removeAllViews();
        fbNativeAdLayout.addView(adChoicesHolder);
        LinearLayout adChoicesContainer = adChoicesHolder.findViewById(com.ads.qtonz.R.id.ad_choices_container);
        // The AdOptionsView is inserted at index 0 of the choices container after clearing it, so
        // only one options view is ever shown.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, fbNativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adChoicesHolder.findViewById(com.ads.qtonz.R.id.native_ad_title);
        TextView nativeAdSocialContext = adChoicesHolder.findViewById(com.ads.qtonz.R.id.native_ad_social_context);
        TextView nativeAdSponsoredLabel = adChoicesHolder.findViewById(com.ads.qtonz.R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adChoicesHolder.findViewById(com.ads.qtonz.R.id.native_icon_view);
        Button nativeAdCallToAction = adChoicesHolder.findViewById(com.ads.qtonz.R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        nativeAdSponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Only the title and the call-to-action button respond to clicks; the holder is the
        // registered ad view and nativeAdIconView receives the icon.
        nativeBannerAd.registerViewForInteraction(
                adChoicesHolder, nativeAdIconView, clickableViews);
    }

    /**
     * Detaches adView from any earlier parent so the caller can add it again. A load must have
     * started first, since only the load methods assign adView.
     */
    public View getNativeTamplate() {

        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        return adView;
    }

    /**
     * Inflates the container before requesting, so the native-ad listener finds my_template inside
     * adView. Every ad event is also logged through EventRegister.
     */
    public void loadAdTamplete() {
        Log.d("NativeAdTag", " Call : ");
        adView = LayoutInflater.from(context).inflate(R.layout.ad_native_ad_mideam_container, null);
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        MyApplication.getInstance().EventRegister("admob_native_ad_click_for_song_list_v97", new Bundle());
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        MyApplication.getInstance().EventRegister("admob_close_native_ad_for_song_list", new Bundle());
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        Log.d("NativeAdTag", "Failed to Load : " + adError.getMessage());
                        MyApplication.getInstance().EventRegister("admob_native_ad_failed_for_song_list_v97", new Bundle());

                        // Type 2 falls back to Facebook without reporting this failure, so the
                        // caller only hears about it if Facebook also fails. Any other type
                        // reports the failure at once.
                        if (adType == 2) {
                            loadFbNativeTemplate();
                        } else {
                            loadCallback.nativeAdFailedToLoad("admob_failed_native_ad_for_song_list");
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        MyApplication.getInstance().EventRegister("admob_native_ad_load_for_song_list_v97", new Bundle());
                        loadCallback.nativeAdLoadedSuccessfully("admob_load_native_ad_for_song_list");
                        Log.d("NativeAdTag", "Load : Native ");
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        MyApplication.getInstance().EventRegister("admob_open_native_ad_for_song_list", new Bundle());
                    }
                })
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(final NativeAd nativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        TemplateView template = adView.findViewById(R.id.my_template);
                        template.setStyles(styles);
                        Log.d("NativeAdTag", "Not Null TemplateView");
                        template.setNativeAd(nativeAd);
                    }
                })
                .build();
        adLoader.loadAd(new AppUtils().requestMediationAd(context));
    }

    /**
     * Same retry scheme as loadAdTamplete, applied to the AdMob and Adx units: adType 2 retries
     * with adxUnitId, adType 3 retries with admobUnitId, and each retry inflates a fresh
     * container.
     */
    public void loadAdTampleteWithGroupOne() {
        Log.d("SongNativeAdsTmplt", " Call : ");
        adView = LayoutInflater.from(context).inflate(R.layout.ad_native_ad_mideam_container, null);
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        Log.d("SongNativeAdsTmplt", "Failed to Load : " + adError.getMessage());
                        // Reported only when no retry follows, so the caller receives at most one
                        // failure per request.
                        if (adType != 2 && adType != 3) {
                            loadCallback.nativeAdFailedToLoad("admob_failed_native_ad_for_song_list");
                        }

                        if (adType == 2) {
                            MyApplication.getInstance().EventRegister("admob_native_ad_failed_for_song_list_v97", new Bundle());
                            adUnitId = adxUnitId;
                            Log.d("SongNativeAdsTmplt", adError.getMessage()
                                    + " failed_admob_native_ad : Call Adx : " + adUnitId);
                            loadAdTampleteWithGroupOne();
                            // Set after the retry starts; the retry's failure arrives later
                            // through this same code, reads -1 and takes the last branch instead
                            // of looping.
                            adType = -1;
                        } else if (adType == 3) {
                            adUnitId = admobUnitId;
                            MyApplication.getInstance().EventRegister("adx_native_ad_failed_for_song_list_v97", new Bundle());
                            Log.d("SongNativeAdsTmplt", adError.getMessage()
                                    + " failed_adx_native_ad : Call Our Admob : " + adUnitId);
                            loadAdTampleteWithGroupOne();
                            adType = -1;
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(context);
                            adView = inflater.inflate(R.layout.ad_our_native_ad_inflater_container, null);
                            FrameLayout adViewContainer = adView.findViewById(com.ads.qtonz.R.id.ad_view_container);
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // The same success label is sent for both units.
                        loadCallback.nativeAdLoadedSuccessfully("admob_load_native_ad_for_song_list");
                        Log.d("SongNativeAdsTmplt", "Load : Native ");
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                })
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(final NativeAd nativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        TemplateView template = adView.findViewById(R.id.my_template);
                        template.setStyles(styles);
                        Log.d("SongNativeAdsTmplt", "Not Null TemplateView");
                        template.setNativeAd(nativeAd);
                    }
                })
                .build();
        adLoader.loadAd(new AppUtils().requestMediationAd(context));
    }

    /**
     * Inflates the banner container, keeps its NativeAdLayout for populateFbAd, and creates a new
     * NativeBannerAd for fbUnitId. The ad is then loaded with a listener built for this request.
     */
    public void loadFbNativeTemplate() {
        adView = LayoutInflater.from(context).inflate(R.layout.ad_fb_native_banner_ad_container, null);
        fbNativeAdLayout = (NativeAdLayout) adView.findViewById(R.id.native_banner_ad_container);
        fbNativeBannerAd = new NativeBannerAd(context, fbUnitId);
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                MyApplication.getInstance().EventRegister("fan_native_ad_failed_for_song_list_v97", new Bundle());
                Log.d("NativeAdTag", "FB onError : " + adError.getErrorMessage());
                // Only type 3 falls back to AdMob, because type 2 reaches this code only after
                // AdMob has already failed.
                if (adType == 3) {
                    loadAdTamplete();
                } else {
                    loadCallback.nativeAdFailedToLoad("FB_failed_native_ad_for_song_list");
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Success is reported before the identity check below, so it is sent even when the
                // UI is not filled.
                loadCallback.nativeAdLoadedSuccessfully("FB_load_native_ad_for_song_list");
                MyApplication.getInstance().EventRegister("fan_native_ad_load_for_song_list_v97", new Bundle());
                Log.d("NativeAdTag", "FB onAdLoaded : ");
                // fbNativeBannerAd is replaced on each call, so a callback carrying an earlier
                // request's ad does not populate the current layout.
                if (fbNativeBannerAd == null || fbNativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                populateFbAd(fbNativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                MyApplication.getInstance().EventRegister("fan_native_ad_click_for_song_list_v97", new Bundle());
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // The listener is attached through the load config; loadAd returns right away, and the
        // outcome arrives through that listener.
        NativeAdBase.NativeLoadAdConfig loadAdConfig = fbNativeBannerAd.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build();
        // Load the Native Banner ad.
        fbNativeBannerAd.loadAd(loadAdConfig);
    }
}
