/*
 * Loads one Google Mobile Ads native ad into an inflated TemplateViewCircle layout and hands the
 * resulting view to the caller through getNativeTamplate. The constructor reads a mediation group
 * flag from AdSDKPref and, together with adType, picks which unit to request and which load method
 * to run. Group "0" uses loadAdTamplete, which on failure swaps in a container filled by
 * OurNativeBannerAds. Group "1" uses loadAdTampleteWithGroupOne, which may retry once on the other
 * unit before taking that same fallback. Outcomes reach the caller only through
 * NativeAdLoadCallback, and adView is reassigned as loads fail, so what getNativeTamplate returns
 * depends on when it is called.
 */
package com.dorletia.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.veldarix.voicescreenlock.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.dorletia.AdSDKPref;
import com.dorletia.AppUtils;
import com.dorletia.Log;
import com.dorletia.nativetemplates.NativeTemplateStyle;
import com.dorletia.nativetemplates.TemplateViewCircle;

public class AdmobAndFbNativeAdMediation {

    /**
     * The view returned by getNativeTamplate. It is set at the start of each load and replaced on
     * failure, so a reference fetched earlier can become stale.
     */
    View adView;
    String fbUnitId;
    /**
     * The unit the next load requests; the group-one retry switches it between admobUnitId and
     * adxUnitId.
     */
    String adUnitId;
    /**
     * Chooses the network and whether one retry is allowed. It is set to -1 once that retry has
     * started.
     */
    int adType;
    Context context;
    private NativeAdLoadCallback loadCallback;
    private String mediationGroupFlag;
    private String admobUnitId;
    private String adxUnitId;

    /**
     * Example: with flag "1" and adType 3, the first request uses adxUnitId; if it fails, the
     * listener retries once with admobUnitId and then falls back to OurNativeBannerAds.
     */
    public AdmobAndFbNativeAdMediation(Context context, int adType, String admobAdUnitId, String fbAdUnitId,
                                       String adxUnitId, NativeAdLoadCallback loadCallback) {

        this.context = context;
        this.adType = adType;
        this.adUnitId = admobAdUnitId;
        this.admobUnitId = admobAdUnitId;
        this.adxUnitId = adxUnitId;
        this.fbUnitId = fbAdUnitId;
        this.loadCallback = loadCallback;

        // Defaults to "0" when the key is absent, which selects the first group.
        mediationGroupFlag = AdSDKPref.getInstance(context)
                .getString("tag_native_for_which_mediation_group", "0");
        Log.d("SongNativeAdsTmplt", "flagForMediationGroup : " + mediationGroupFlag);

        // Under group "0" only types 0 and 2 start a load; types 1, 3 and any other value only
        // log, leaving adView unassigned.
        if (mediationGroupFlag.equalsIgnoreCase("0")) {
            // The non-short-circuit | evaluates both comparisons, which gives the same result as
            // || for these plain int checks.
            if (adType == 0 | adType == 2) {
                Log.d("SongNativeAdsTmplt", "AdmobNative : " + adType);
                adUnitId = admobUnitId;
                loadAdTamplete();
            } else if (adType == 1 | adType == 3) {
                Log.d("SongNativeAdsTmplt", "Our Native : " + adType);
            } else {
                Log.d("SongNativeAdsTmplt", "Our Native : " + adType);
            }
        } else if (mediationGroupFlag.equalsIgnoreCase("1")) {
            if (adType == 0 | adType == 2) {
                Log.d("SongNativeAdsTmplt", "AdmobNative : " + adType);
                adUnitId = admobUnitId;
                loadAdTampleteWithGroupOne();
            } else if (adType == 1 | adType == 3) {
                Log.d("SongNativeAdsTmplt", "AdxNative : " + adType);
                adUnitId = adxUnitId;
                loadAdTampleteWithGroupOne();
            } else {
                Log.d("SongNativeAdsTmplt", "Our Native : " + adType);
            }
        }

    }

    /**
     * Detaches adView from any earlier parent before returning it, because Android refuses to add
     * a view that already has a parent. This needs a load to have started, since adView is only
     * assigned inside the load methods.
     */
    public View getNativeTamplate() {

        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        return adView;
    }

    /**
     * Inflates the template first, so that adView exists both for getNativeTamplate and for the
     * native-ad listener below that fills it. It then requests one ad for adUnitId; the results
     * arrive later through the listeners.
     */
    public void loadAdTamplete() {
        Log.d("NativeAdTag", " Call : ");
        adView = LayoutInflater.from(context).inflate(R.layout.native_ad_tmplate_song_list, null);
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        Log.d("NativeAdTag", "Failed to Load : " + adError.getMessage());
                        // Reports the failure, then replaces adView with a fallback container; a
                        // caller that already took the old template view keeps that view, not this
                        // one.
                        loadCallback.nativeAdFailedToLoad("admob_failed_native_ad_for_song_list");
                        LayoutInflater inflater = LayoutInflater.from(context);
                        adView = inflater.inflate(R.layout.our_native_ad_inflater_container, null);
                        FrameLayout adViewContainer = adView.findViewById(com.ads.qtonz.R.id.ad_view_container);
                        // The instance is not stored; it only receives the container and the same
                        // callback.
                        new OurNativeBannerAds(context, adViewContainer, loadCallback);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        loadCallback.nativeAdLoadedSuccessfully("admob_load_native_ad_for_song_list");
                        Log.d("NativeAdTag", "Load : Native ");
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
                        // Fills the TemplateViewCircle inside the current adView with default
                        // styles and the loaded ad.
                        TemplateViewCircle template = adView.findViewById(R.id.my_template);
                        template.setStyles(styles);
                        Log.d("NativeAdTag", "Not Null TemplateView");
                        template.setNativeAd(nativeAd);
                    }
                })
                .build();
        adLoader.loadAd(new AppUtils().requestMediationAd(context));
    }

    /**
     * Same flow as loadAdTamplete, with one retry on the other unit: adType 2 retries with
     * adxUnitId, adType 3 retries with admobUnitId, and any other type goes straight to
     * OurNativeBannerAds.
     */
    public void loadAdTampleteWithGroupOne() {
        Log.d("SongNativeAdsTmplt", " Call : ");
        adView = LayoutInflater.from(context).inflate(R.layout.native_ad_tmplate_song_list, null);
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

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

                            adUnitId = adxUnitId;
                            Log.d("SongNativeAdsTmplt", adError.getMessage()
                                    + " failed_admob_native_ad : Call Adx : " + adUnitId);
                            loadAdTampleteWithGroupOne();
                            // Set after the retry is started; the retry's failure arrives later
                            // through this same listener code, reads -1 and takes the final branch
                            // instead of retrying again.
                            adType = -1;

                        } else if (adType == 3) {

                            adUnitId = admobUnitId;
                            Log.d("SongNativeAdsTmplt", adError.getMessage()
                                    + " failed_adx_native_ad : Call Our Admob : " + adUnitId);
                            loadAdTampleteWithGroupOne();
                            adType = -1;

                        } else {

                            LayoutInflater inflater = LayoutInflater.from(context);
                            adView = inflater.inflate(R.layout.our_native_ad_inflater_container, null);
                            FrameLayout adViewContainer = adView.findViewById(com.ads.qtonz.R.id.ad_view_container);
                            new OurNativeBannerAds(context, adViewContainer, loadCallback);

                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // The same success label is sent whichever unit loaded.
                        loadCallback.nativeAdLoadedSuccessfully("admob_load_native_ad_for_song_list");
                        Log.d("SongNativeAdsTmplt", "Load : Native ");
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
                        TemplateViewCircle template = adView.findViewById(R.id.my_template);
                        template.setStyles(styles);
                        Log.d("SongNativeAdsTmplt", "Not Null TemplateView");
                        template.setNativeAd(nativeAd);
                    }
                })
                .build();
        adLoader.loadAd(new AppUtils().requestMediationAd(context));
    }

}
