/*
 * Gives the app's screens one entry point for ads. init must run first, from the Application: it
 * keeps the config and gives the Application to Admob and AppOpenManager, and initAdsNetwork then
 * starts the ads SDK from that config. Each load call is handed to Admob, which carries the
 * request to its result through the caller's callback. populateNativeAdView puts a native ad
 * returned that way into a placeholder on the screen.
 */
package com.ads.qtonz.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.ads.qtonz.R;
import com.ads.qtonz.admob.Admob;
import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.ads.wrapper.ApNativeAd;
import com.ads.qtonz.config.QtonzAdConfig;
import com.ads.qtonz.funtion.AdCallback;
import com.ads.qtonz.funtion.RewardCallback;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * What the app's screens call to load and show ads. The requests go to Admob, which carries each one to its
 * result; populateNativeAdView puts a loaded native ad into its layout on the screen.
 */
public class QtonzAd {
    private static QtonzAd instance;

    /** Set by init; its AppsFlyer token decides whether ad revenue is reported. */
    public QtonzAdConfig adConfig;

    /**
     * Synchronized, so two threads calling at the same time still share one instance.
     */
    public static synchronized QtonzAd getInstance() {
        if (instance == null) {
            instance = new QtonzAd();
        }
        return instance;
    }

    /** Called once from the Application: keeps the config and follows the activities for the resume ad. */
    public void init(QtonzAdConfig config) {
        // AppOpenManager.init returns early for an Application it already follows, so calling init
        // again with the same config does not register the lifecycle callbacks twice.
        adConfig = config;
        Admob.getInstance().init(config.getApplication());
        AppOpenManager.getInstance().init(config.getApplication());
    }

    /** Starts the ad SDK once consent allows ads. */
    public void initAdsNetwork() {
        // Before init, adConfig is null, so this call does nothing and the SDK stays unstarted.
        if (adConfig != null) {
            MobileAds.initialize(adConfig.getApplication());
        }
    }

    public void loadSplashInterstitialAdsAlterntive(Context context, String highId, String adUnitId, long timeOut,
                                                    boolean showSplash, long timeDelay, AdCallback adCallback) {
        // timeOut and timeDelay are in milliseconds: the requests start after timeDelay, and the
        // screen goes on if no answer has come within timeOut.
        Admob.getInstance().loadSplashInterstitialAds(context, highId, adUnitId, timeOut, showSplash, timeDelay, adCallback);
    }

    public void loadAndShowIntersialAd(Activity activity, String adUnitId, AdCallback adCallback) {
        // Admob shows its loading dialog only when the activity is not finishing.
        Admob.getInstance().loadAndShowInterstitial(activity, adUnitId, adCallback);
    }

    public void loadBanner(Activity activity, String adUnitId, AdCallback adCallback) {
        Admob.getInstance().loadBanner(activity, adUnitId, adCallback);
    }

    /** Loads a native ad to be shown in the given layout. */
    public void loadNativeAdResultCallback(Context context, String adUnitId, @LayoutRes int layoutCustomNative,
                                           AdCallback adCallback) {
        Admob.getInstance().loadNativeAd(context, adUnitId, layoutCustomNative, adCallback);
    }

    /** The high-priority native unit first; if it brings nothing, the normal unit; then the caller hears the failure. */
    public void loadNativePriorityAlternate(Context context, String highId, String adUnitId,
                                            @LayoutRes int layoutCustomNative, AdCallback adCallback) {
        // The high-priority unit is wrapped so that only its load failure is intercepted; a loaded
        // ad and the other events go straight to the caller.
        Admob.getInstance().loadNativeAd(context, highId, layoutCustomNative, new AdCallback() {
            @Override
            public void onNativeAdLoaded(ApNativeAd nativeAd) {
                if (adCallback != null) {
                    adCallback.onNativeAdLoaded(nativeAd);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The fallback request uses the caller's own callback, so the caller hears the
                // normal unit's result directly and never the high unit's error. Example: the high
                // unit fails, the normal unit loads, and the caller gets onNativeAdLoaded once.
                Admob.getInstance().loadNativeAd(context, adUnitId, layoutCustomNative, adCallback);
            }

            @Override
            public void onAdFailedToShow(AdError adError) {
                if (adCallback != null) {
                    adCallback.onAdFailedToShow(adError);
                }
            }

            @Override
            public void onAdClicked() {
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
            }

            @Override
            public void onAdImpression() {
                if (adCallback != null) {
                    adCallback.onAdImpression();
                }
            }
        });
    }

    public void initLoadAndShowRewardAds(Context context, String adUnitId, RewardCallback rewardCallback) {
        // Admob shows a non-cancelable loading dialog while the rewarded ad loads.
        Admob.getInstance().loadAndShowReward(context, adUnitId, rewardCallback);
    }

    public void initLoadAndShowRewardAdsPriorityAlternate(Activity activity, String highId, String adUnitId,
                                                          RewardCallback rewardCallback) {
        Admob.getInstance().loadAndShowRewardPriority(activity, highId, adUnitId, rewardCallback);
    }

    /**
     * Inflates the ad's layout, fills it from the ad and puts it into adPlaceHolder; the shimmer stops and
     * hides. Without an ad, the placeholder and the shimmer hide.
     */
    public void populateNativeAdView(Context context, ApNativeAd apNativeAd, FrameLayout adPlaceHolder,
                                     ShimmerFrameLayout containerShimmerLoading) {
        // The shimmer stops first, whether or not an ad is shown.
        if (containerShimmerLoading != null) {
            containerShimmerLoading.stopShimmer();
            containerShimmerLoading.setVisibility(View.GONE);
        }
        // With no context, no wrapper or no native ad inside it, the placeholder hides and nothing
        // is inflated.
        if (context == null || apNativeAd == null || apNativeAd.getAdmobNativeAd() == null) {
            adPlaceHolder.setVisibility(View.GONE);
            return;
        }
        // The layout's root must be a NativeAdView, or this cast throws. attachToRoot is false, so
        // the view takes the placeholder's layout params but is added only after it is filled.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                .inflate(apNativeAd.getLayoutCustomNative(), adPlaceHolder, false);
        populateUnifiedNativeAdView(apNativeAd.getAdmobNativeAd(), adView);
        // Clearing first replaces an ad that was shown before instead of stacking a second one.
        adPlaceHolder.removeAllViews();
        adPlaceHolder.addView(adView);
        adPlaceHolder.setVisibility(View.VISIBLE);
    }

    private static void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Views are found by fixed ids. A layout without an id gives a null view, which setText
        // and the icon and media checks below skip.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        setText(adView.getHeadlineView(), nativeAd.getHeadline());
        setText(adView.getBodyView(), nativeAd.getBody());
        setText(adView.getCallToActionView(), nativeAd.getCallToAction());
        setText(adView.getAdvertiserView(), nativeAd.getAdvertiser());
        View iconView = adView.getIconView();
        // An ad without an icon hides the icon view and leaves no empty image.
        if (iconView instanceof ImageView) {
            if (nativeAd.getIcon() == null) {
                iconView.setVisibility(View.GONE);
            } else {
                ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
                iconView.setVisibility(View.VISIBLE);
            }
        }
        MediaView mediaView = adView.getMediaView();
        if (mediaView != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        // The ad is attached last, after each asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /** A text asset: shown when the ad has it, else its view hides. */
    private static void setText(View view, String text) {
        if (!(view instanceof TextView)) {
            return;
        }
        if (text == null) {
            // INVISIBLE keeps the view's space in the layout, so a missing asset does not shift
            // the other views.
            view.setVisibility(View.INVISIBLE);
        } else {
            ((TextView) view).setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
