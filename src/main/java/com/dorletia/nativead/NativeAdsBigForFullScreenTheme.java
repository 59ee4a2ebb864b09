/*
 * Loads one full-screen native ad through the Google Mobile Ads AdLoader and, when the source code
 * allows, through a Facebook Audience Network NativeAd. The constructor stores the ids and calls
 * loadAdTamplete, which inflates ad_native_ad_full_screen, keeps its unified NativeAdView in
 * adView and starts inflateNativeAds for the AdMob unit. An AdMob failure with adSource 2 moves to
 * loadFbNativeTemplate, and a Facebook failure with adSource 3 goes back to loadAdTamplete.
 * inflateNativeAdsWithGroupOne instead switches once between the AdMob and AdX unit ids. Every
 * outcome is reported to the NativeAdLoadCallback as a label, and getInativeAdObjForThemeList
 * hands out whichever view inflatedView currently holds.
 */
package com.dorletia.nativead;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veldarix.voicescreenlock.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dorletia.AppUtils;
import com.veldarix.voicescreenlock.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsBigForFullScreenTheme {
    public Context mContext;
    /**
     * Set true by any successful AdMob or Facebook load; this class never resets it after
     * construction.
     */
    public boolean isNativeAdsAviable;
    String fbPlacementId;
    /**
     * Unit id for the next AdMob loader; it starts as the AdMob id and the group-one fallback
     * swaps it.
     */
    String adUnitId;
    /**
     * Source code from the caller: 2 lets an AdMob failure fall back to Facebook, and 3 lets a
     * Facebook failure reload AdMob. The group-one loader also uses 2 and 3 for its one-time
     * fallback, then sets this to -1.
     */
    int adSource;
    /**
     * Replaced by every loadFbNativeTemplate call; the load listener compares against it so it can
     * ignore stale ads.
     */
    public NativeAd nativeBannerAd;
    /**
     * The NativeAdView inside the full-screen layout; the AdMob loaders cast it, so loadAdTamplete
     * must run first.
     */
    private View adView;
    /**
     * Null until bindFbNativeAd first runs; after that it holds the native_ad_layout of the last
     * Facebook card.
     */
    private NativeAdLayout adLayout;
    /**
     * The view handed to callers: the AdMob layout after loadAdTamplete, replaced by the Facebook
     * layout once a Facebook ad is bound.
     */
    private View inflatedView;
    private NativeAdLoadCallback callback;
    private String ourAdmobAdUnitId;
    private String adxAdUnitId;
    private String mediationGroupFlag;


    public NativeAdsBigForFullScreenTheme(Context mContext, int mediationSource, String ourAdmobUnid, String facebookId, String adxUnid, NativeAdLoadCallback callback) {
        this.mContext = mContext;
        isNativeAdsAviable = false;
        this.adSource = mediationSource;
        this.ourAdmobAdUnitId = ourAdmobUnid;
        this.adUnitId = ourAdmobUnid;
        this.fbPlacementId = facebookId;
        this.adxAdUnitId = adxUnid;
        this.callback = callback;

        Log.d("HomeNativeAdsBig", "ourAdmobNativeId : " + ourAdmobAdUnitId);
        Log.d("HomeNativeAdsBig", "admobNativeAdId : " + ourAdmobUnid);
        Log.d("HomeNativeAdsBig", "adxNativeId : " + adxAdUnitId);


        mediationGroupFlag = "0";

        // Loading starts here in the constructor; the group-one loader runs only if the caller
        // invokes inflateNativeAdsWithGroupOne itself.
        loadAdTamplete();
    }

    /**
     * Builds a fresh Facebook card for the loaded ad and makes it the view that
     * getInativeAdObjForThemeList returns.
     */
    private void bindFbNativeAd(NativeAd nativeBannerAd) {
        // Clears any earlier view registration for this ad before the new card is registered.
        nativeBannerAd.unregisterView();

        // adLayout from the previous bind (null on the first) only supplies layout parameters,
        // since the view is not attached; adLayout is then replaced by this card's own
        // native_ad_layout.
        inflatedView = LayoutInflater.from(mContext).inflate(R.layout.ad_fan_native_ad_big, adLayout, false);
        adLayout = inflatedView.findViewById(R.id.native_ad_layout);

        // These ids come from com.ads.qtonz.R, so the ad_fan_native_ad_big layout must contain
        // views with those ids.
        LinearLayout adChoicesContainer = inflatedView.findViewById(com.ads.qtonz.R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(mContext, nativeBannerAd, adLayout);
        // Emptied first so that only one AdOptionsView sits at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = inflatedView.findViewById(com.ads.qtonz.R.id.native_ad_icon);
        TextView nativeAdTitle = inflatedView.findViewById(com.ads.qtonz.R.id.native_ad_title);
        MediaView nativeAdMedia = inflatedView.findViewById(com.ads.qtonz.R.id.native_ad_media);
        TextView nativeAdSocialContext = inflatedView.findViewById(com.ads.qtonz.R.id.native_ad_social_context);
        TextView sponsoredLabel = inflatedView.findViewById(com.ads.qtonz.R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = inflatedView.findViewById(com.ads.qtonz.R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                inflatedView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    /**
     * Assigns the asset views on adView, fills them from the ad and registers the ad last with
     * setNativeAd. Any exception, such as a missing id or a view of the wrong type, is swallowed
     * and can leave the ad unregistered.
     */
    private void populateAdmobView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        try {

            adView.setMediaView((com.google.android.gms.ads.nativead.MediaView) adView.findViewById(R.id.ad_media));

            // Set other ad assets.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));

            // Media is cropped to fill its view.
            adView.getMediaView().setImageScaleType(ImageView.ScaleType.CENTER_CROP);

            // The headline and mediaContent are guaranteed to be in every NativeAd.
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

            // These assets aren't guaranteed to be in every NativeAd, so it's important to
            // check before trying to display them.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            // Without an icon, the icon view keeps whatever visibility the layout gave it.
            if (nativeAd.getIcon() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // Comes after every asset view has been assigned and filled.
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
        }
    }

    /**
     * Detaches inflatedView from any current parent so it can be added to a new container; it may
     * be the AdMob or the Facebook layout, depending on which ad was bound last.
     */
    public View getInativeAdObjForThemeList() {
        if (inflatedView.getParent() != null) {
            ((ViewGroup) inflatedView.getParent()).removeView(inflatedView);
        }
        return inflatedView;
    }

    /**
     * Requests the ad for adUnitId and binds it into adView; a failure is reported and, only for
     * adSource 2, handed on to the Facebook loader. An exception while building or starting the
     * request is printed, and no callback is made.
     */
    public void inflateNativeAds() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(mContext, adUnitId);

            builder.forNativeAd(
                    nativeAd -> {

                        // Requires the unified view found by loadAdTamplete to be a NativeAdView.
                        NativeAdView adView = (NativeAdView) this.adView;
                        nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                                Bundle loggingBundle = new Bundle();
                                loggingBundle.putLong("valuemicros", adValue.getValueMicros()); // Value in Micros.
                                loggingBundle.putString("currency", adValue.getCurrencyCode());
                                loggingBundle.putInt("precision", adValue.getPrecisionType());
                                loggingBundle.putString("adunitid", adUnitId);
                                loggingBundle.putString("network", nativeAd.getResponseInfo().getMediationAdapterClassName());
                            }
                        });


                        Log.d("HomeNativeAdsBig", "onUnifiedNativeAdLoaded ");
                        // Set here when the ad object is delivered, as well as in onAdLoaded.
                        isNativeAdsAviable = true;
                        populateAdmobView(nativeAd, adView);
                    });

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setMediaAspectRatio(3)
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(
                    new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            Log.d("HomeNativeAdsBig", "admob_click_native_ad_for_create_video : ");
                            callback.nativeAdClickError("admob_native_ad_click_for_");
                        }


                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            callback.nativeAdFailedToLoad("admob_native_ad_failed_for_");
                            Log.d("HomeNativeAdsBig", "admob_failed_native_ad_for_create_video : " + loadAdError.getMessage());
                            // Only source 2 continues to Facebook; other sources stop after the
                            // failure is reported.
                            if (adSource == 2) {
                                loadFbNativeTemplate();
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            isNativeAdsAviable = true;
                            Log.d("HomeNativeAdsBig", "admob_load_native_ad_for_create_video : ");
                            callback.nativeAdLoadedSuccessfully("admob_native_ad_load_for_");
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }
                    }).build();


            // The result arrives asynchronously through the listeners above.
            adLoader.loadAd(new AppUtils().requestMediationAd(mContext));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like inflateNativeAds but without the Facebook step: a failure with source 2 or 3 retries
     * once on the other unit id, reusing the same adView.
     */
    public void inflateNativeAdsWithGroupOne() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(mContext, adUnitId);

            builder.forNativeAd(
                    nativeAd -> {
                        NativeAdView adView = (NativeAdView) this.adView;

                        Log.d("HomeNativeAdsBig", "onUnifiedNativeAdLoaded ");
                        isNativeAdsAviable = true;
                        populateAdmobView(nativeAd, adView);
                    });

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setMediaAspectRatio(3)
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(
                    new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            Log.d("HomeNativeAdsBig", "admob_click_native_ad_for_create_video : ");

                            // Clicks are reported only for sources 2 and 3, so after a fallback,
                            // when adSource is -1, they are not passed on.
                            if (adSource == 2) {
                                callback.nativeAdClickError("admob_native_ad_click_for_");
                            } else if (adSource == 3) {
                                callback.nativeAdClickError("adx_native_ad_click_for_");
                            }

                        }


                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Log.d("HomeNativeAdsBig", "admob_failed_native_ad_for_create_video : " + loadAdError.getMessage());

                            // Fall back once to the other unit id, then stop retrying
                            if (adSource == 2) {
                                callback.nativeAdFailedToLoad("admob_native_ad_failed_for_");
                                // Example: source 2 fails, adUnitId becomes the AdX id and a
                                // second request starts. adSource is set to -1 after the call, and
                                // because the request completes later, its listener sees -1, so a
                                // second failure stops there.
                                adUnitId = adxAdUnitId;
                                Log.d("HomeNativeAdsBig", loadAdError.getMessage() + " failed_admob_native_ad : Call Adx : " + adUnitId);
                                inflateNativeAdsWithGroupOne();
                                adSource = -1;
                            } else if (adSource == 3) {
                                callback.nativeAdFailedToLoad("adx_native_ad_failed_for_");
                                adUnitId = ourAdmobAdUnitId;
                                Log.d("HomeNativeAdsBig", loadAdError.getMessage() + " failed_adx_native_ad : Call Our Admob : " + adUnitId);
                                inflateNativeAdsWithGroupOne();
                                adSource = -1;
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            isNativeAdsAviable = true;
                            // Load success is reported only for 2 and 3; a success after a
                            // fallback (-1) only sets the flag.
                            if (adSource == 2) {
                                callback.nativeAdLoadedSuccessfully("admob_native_ad_load_for_");
                            } else if (adSource == 3) {
                                callback.nativeAdLoadedSuccessfully("adx_native_ad_load_for_");
                            }
                            Log.d("HomeNativeAdsBig", "admob_load_native_ad_for_create_video : ");
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }
                    }).build();


            adLoader.loadAd(new AppUtils().requestMediationAd(mContext));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-inflates the full-screen layout on each call, replacing inflatedView and adView, then
     * starts the AdMob request.
     */
    public void loadAdTamplete() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        inflatedView = inflater.inflate(R.layout.ad_native_ad_full_screen, null);
        adView = inflatedView.findViewById(R.id.unified);
        inflateNativeAds();
    }

    /**
     * Creates a new Facebook NativeAd for fbPlacementId, replacing nativeBannerAd, and loads it
     * with the listener below.
     */
    public void loadFbNativeTemplate() {
        // Instantiate a NativeAd object.
        nativeBannerAd = new NativeAd(mContext, fbPlacementId);


        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.d("HomeNativeAdsBig", "FB_failed_native_ad_for_create_video : " + adError.getErrorMessage());

                // Only source 3 returns to the AdMob loader; other sources end here without any
                // failure callback.
                if (adSource == 3) {
                    loadAdTamplete();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Set before the identity check below, so it becomes true even for an ignored
                // callback.
                isNativeAdsAviable = true;

                Log.d("HomeNativeAdsBig", "FB_load_native_ad_for_create_video : ");

                // Ignore callbacks for an ad other than the current one
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                bindFbNativeAd(nativeBannerAd);
                // Reported only after the card is bound, so the caller can fetch it at once.
                callback.nativeAdLoadedSuccessfully("fan_native_ad_load_for_");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("HomeNativeAdsBig", "FB_click_native_ad_for_create_video : ");
                // Clicks go to nativeAdClickError with the fan label.
                callback.nativeAdClickError("fan_native_ad_click_for_");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Request an ad
        NativeAdBase.NativeLoadAdConfig nativeLoadAdConfig = nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
        nativeBannerAd.loadAd(nativeLoadAdConfig);

    }
}
