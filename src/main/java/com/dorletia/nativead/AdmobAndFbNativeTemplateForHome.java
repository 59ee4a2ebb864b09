/*
 * Loads one small-card native ad with the Google Mobile Ads AdLoader into a TemplateViewForHome
 * and hands the inflated card to the caller. The constructor reads the stored mediation group flag
 * and the adSource code, copies the AdMob or AdX unit id into adUnitId, and starts one of two
 * loaders; for any other combination no load starts. Both loaders inflate a fresh adView and bind
 * the arriving ad into its my_template view. They report load, failure and click events to the
 * NativeAdLoadCallback as label strings. The group-one loader also falls back once between the two
 * unit ids, using adSource as its retry state.
 */
package com.dorletia.nativead;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldarix.voicescreenlock.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.dorletia.AdSDKPref;
import com.dorletia.AppUtils;
import com.dorletia.Log;
import com.dorletia.nativetemplates.NativeTemplateStyle;
import com.dorletia.nativetemplates.TemplateViewForHome;

public class AdmobAndFbNativeTemplateForHome {
    Context context;
    /**
     * Set true when loadAdTamplete's listener receives an ad; the group-one loader never sets it,
     * so on that path it stays false.
     */
    public boolean isNativeAdsLoaded;
    String facebookId;
    /**
     * Unit id the next loader is built with; the constructor and the group-one fallback overwrite
     * it before each load.
     */
    String adUnitId;
    /**
     * Card inflated by the latest load call and returned by getNativeTamplate; it stays null until
     * a load method has run.
     */
    View adView;
    /**
     * Assigned only when an ad arrives, so it is null before then.
     */
    TemplateViewForHome templateView;
    private NativeAdLoadCallback callback;
    /**
     * Network code chosen by the caller: 0 or 2 select the AdMob unit, and in group "1" 1 or 3
     * select the AdX unit. Codes 2 and 3 also enable the one-time fallback, after which this holds
     * -1.
     */
    int adSource;
    private String admobAdUnitId;
    private String adxAdUnitId;
    private String mediationGroup;

    public AdmobAndFbNativeTemplateForHome(Context context, int adSource, String admobAdUnid, String fbUnid, String adxUnid, NativeAdLoadCallback callback) {

        this.context = context;
        isNativeAdsLoaded = false;
        this.adSource = adSource;
        this.adUnitId = admobAdUnid;
        this.admobAdUnitId = admobAdUnid;
        this.adxAdUnitId = adxUnid;
        this.facebookId = fbUnid;
        this.callback = callback;

        // The flag defaults to "0" when nothing is stored; any value other than "0" or "1"
        // (compared ignoring case) skips both branches, and no ad is requested.
        mediationGroup = AdSDKPref.getInstance(context).getString("tag_native_for_which_mediation_group", "0");
        Log.d("NativeAdsTmplt", "flagForMediationGroup : " + mediationGroup);

        // Group "0" loads only for sources 0 and 2 and always uses the AdMob unit; sources 1 and 3
        // are logged and nothing is loaded.
        if (mediationGroup.equalsIgnoreCase("0")) {
            if (adSource == 0 || adSource == 2) {
                Log.d("NativeAdsTmplt", "AdmobNative : " + adSource);
                adUnitId = admobAdUnitId;
                loadAdTamplete();
            } else {
                Log.d("NativeAdsTmplt", "Our Native : " + adSource);
            }
        } else if (mediationGroup.equalsIgnoreCase("1")) {
            if (adSource == 0 || adSource == 2) {
                Log.d("NativeAdsTmplt", "AdmobNative : " + adSource);
                adUnitId = admobAdUnitId;
                loadAdTampleteGroupOne();
            } else if (adSource == 1 || adSource == 3) {
                Log.d("NativeAdsTmplt", "AdxNative : " + adSource);
                adUnitId = adxAdUnitId;
                loadAdTampleteGroupOne();
            } else {
                Log.d("NativeAdsTmplt", "Our Native : " + adSource);
            }
        }
    }


    /**
     * Sets the call-to-action background once an ad has been bound, then detaches the card from
     * any current parent so the caller can add it to a new container; null when no load method ran.
     */
    public View getNativeTamplate() {
        // A failure while restyling the button is printed and ignored, so the card is still
        // returned.
        try {
            if (templateView != null) {
                templateView.callToActionView.setBackground(context.getDrawable(R.drawable.bg_btn_gradient));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        return adView;
    }

    /**
     * Builds a loader for adUnitId with no fallback: a failure is reported once with the admob
     * label and nothing is retried.
     */
    public void loadAdTamplete() {

        Log.d("NativeAdTag", " Call : ");

        // Inflated with no parent and before the request, so the card exists even if the ad never
        // arrives; each call replaces the previous card.
        adView = LayoutInflater.from(context).inflate(R.layout.native_ad_view_small_card_new, null);

        AdLoader adLoader =
                new AdLoader.Builder(context, adUnitId)
                        .withAdListener(
                                new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        super.onAdFailedToLoad(loadAdError);
                                        callback.nativeAdFailedToLoad("admob_native_ad_failed_");
                                    }

                                    public void onAdLoaded() {
                                        super.onAdLoaded();
                                        callback.nativeAdLoadedSuccessfully("admob_native_ad_load_");
                                        Log.d("NativeAdTag", "Load : Native ");
                                    }

                                    @Override
                                    public void onAdClicked() {
                                        callback.nativeAdClickError("admob_native_ad_click_");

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
                        .forNativeAd(
                                new NativeAd.OnNativeAdLoadedListener() {
                                    @Override
                                    public void onNativeAdLoaded(NativeAd nativeAd) {
                                        // Marks the ad as delivered before binding it into the
                                        // template.
                                        isNativeAdsLoaded = true;
                                        NativeTemplateStyle styles =
                                                new NativeTemplateStyle.Builder().build();

                                        // Looks up the template inside the card from this same
                                        // call and applies a default NativeTemplateStyle before
                                        // handing it the ad.
                                        templateView = adView.findViewById(R.id.my_template);

                                        templateView.setStyles(styles);
                                        if (templateView != null) {
                                            Log.d("NativeAdTag", "Not Null TemplateView");
                                        }
                                        templateView.setNativeAd(nativeAd);
                                    }


                                })
                        .build();

        // Uses the request built by AppUtils.requestMediationAd; results arrive later through the
        // listeners above.
        adLoader.loadAd(new AppUtils().requestMediationAd(context));

    }


    /**
     * Same flow as loadAdTamplete, but the labels and the fallback depend on adSource, and this
     * path does not set isNativeAdsLoaded.
     */
    public void loadAdTampleteGroupOne() {

        Log.d("NativeAdsTmplt", " Call : ");

        adView = LayoutInflater.from(context).inflate(R.layout.native_ad_view_small_card_new, null);

        AdLoader adLoader =
                new AdLoader.Builder(context, adUnitId)
                        .withAdListener(
                                new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        super.onAdFailedToLoad(loadAdError);
                                        Log.d("NativeAdsTmplt", "Failed to Load : " + loadAdError.getMessage());
                                        // Fall back once to the other unit id, then stop retrying
                                        if (adSource == 2) {
                                            // Example: source 2 fails, so adUnitId becomes the AdX
                                            // id and a new card and request start. adSource then
                                            // turns to -1, and because the new result arrives
                                            // later, its listener reads -1; a second failure
                                            // matches neither branch, which ends the retries.
                                            adUnitId = adxAdUnitId;
                                            Log.d("NativeAdsTmplt", loadAdError.getMessage() + " failed_admob_native_ad : Call Adx : " + adUnitId);
                                            loadAdTampleteGroupOne();
                                            // Written after the reload call, which only starts an
                                            // asynchronous request, so the new loader's callbacks
                                            // already see -1.
                                            adSource = -1;
                                        } else if (adSource == 3) {
                                            // An AdX failure switches to the AdMob unit id;
                                            // sources 0 and 1 have no branch here, so their
                                            // failures are reported below but not retried.
                                            adUnitId = admobAdUnitId;
                                            Log.d("NativeAdsTmplt", loadAdError.getMessage() + " failed_adx_native_ad : Call Our Admob : " + adUnitId);
                                            loadAdTampleteGroupOne();
                                            adSource = -1;
                                        } else if (adSource == 1 || (adSource == -1 && adUnitId == adxAdUnitId)) {
                                            callback.nativeAdFailedToLoad("adx_native_ad_failed_");
                                        } else {
                                            callback.nativeAdFailedToLoad("admob_native_ad_failed_");
                                        }
                                    }

                                    public void onAdLoaded() {
                                        super.onAdLoaded();
                                        // After a fallback adSource is -1, so a success from the
                                        // retry is labelled by the unit id the retry used.
                                        if (adSource == 2) {
                                            callback.nativeAdLoadedSuccessfully("admob_native_ad_load_");
                                        } else if (adSource == 3) {
                                            callback.nativeAdLoadedSuccessfully("adx_native_ad_load_");
                                        } else if (adSource == -1 && adUnitId == adxAdUnitId) {
                                            callback.nativeAdLoadedSuccessfully("adx_native_ad_load_");
                                        } else {
                                            callback.nativeAdLoadedSuccessfully("admob_native_ad_load_");
                                        }
                                        Log.d("NativeAdsTmplt", "Load : Native ");
                                    }

                                    @Override
                                    public void onAdClicked() {
                                        // Clicks are reported only for sources 2 and 3; for
                                        // sources 0 and 1, or after a fallback (-1), they are not
                                        // passed to the callback.
                                        if (adSource == 2) {
                                            callback.nativeAdClickError("admob_native_ad_click_");
                                        } else if (adSource == 3) {
                                            callback.nativeAdClickError("adx_native_ad_click_");
                                        }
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
                        .forNativeAd(
                                new NativeAd.OnNativeAdLoadedListener() {
                                    @Override
                                    public void onNativeAdLoaded(NativeAd nativeAd) {

                                        NativeTemplateStyle styles =
                                                new NativeTemplateStyle.Builder().build();

                                        // Same binding as in loadAdTamplete, into the card that
                                        // this call inflated.
                                        templateView = adView.findViewById(R.id.my_template);

                                        templateView.setStyles(styles);
                                        if (templateView != null) {
                                            Log.d("NativeAdTag", "Not Null TemplateView");
                                        }
                                        templateView.setNativeAd(nativeAd);
                                    }


                                })
                        .build();

        adLoader.loadAd(new AppUtils().requestMediationAd(context));

    }


    /**
     * Multiplies by the display density: 10 at density 2.0 returns 20.
     */
    public float convertPxToDp(Context context, float pixel) {
        float px = pixel;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float dp = px * metrics.density;
        return dp;
    }

}
