package com.ads.qtonz.admob;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.ads.qtonz.R;
import com.ads.qtonz.ads.wrapper.ApNativeAd;
import com.ads.qtonz.event.QtonzLogEventManager;
import com.ads.qtonz.funtion.AdCallback;
import com.ads.qtonz.funtion.RewardCallback;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * The AdMob side of the ad library: it loads and shows interstitials (the splash pair with its fallback, and
 * load-and-show on a screen), rewarded ads, native ads and banners. The load and show callbacks in this package
 * carry each request on; when no ad comes, they hand control back to the screen through its AdCallback.
 */
public class Admob {
    private static final String TAG = "Admob";
    private static Admob instance;

    /**
     * True: the screen goes on (onNextAction) when an interstitial starts to show, not when it closes, and a
     * failed load is reported by onAdFailedToLoad alone.
     */
    public boolean openActivityAfterShowInterAds = true;
    /** Whether a splash interstitial that arrives in time is shown (or announced as ready) at once. */
    public boolean showSplashOnLoad = true;
    /** The splash interstitial loaded and not yet shown. */
    public InterstitialAd interstitialAd;
    public boolean rewardAdLoaded;
    /** The loading dialog of a rewarded request. */
    public Dialog dialog;
    /** When a full-screen ad was last closed, and the clicks counted since. */
    public long savedTime;
    public int currentClicked;

    private Context appContext;
    private Dialog loadingDialog;
    private boolean adRequestStopped;
    private boolean loadingSplash;
    /** A click on an ad turns off the next app-open-on-resume (the user comes back from the ad). */
    private final boolean disableResumeOnClick = true;
    private RewardedAd rewardedAd;
    private String rewardAdUnitId;
    private String splashAdUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable splashTimeout;
    private Runnable splashStart;

    public static synchronized Admob getInstance() {
        if (instance == null) {
            instance = new Admob();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    static boolean shouldDisableResumeOnClick(Admob admob) {
        return admob.disableResumeOnClick;
    }

    static Dialog getLoadingDialog(Admob admob) {
        return admob.loadingDialog;
    }

    /** True once the splash request has timed out: a late answer is then ignored. */
    static boolean isAdRequestStopped(Admob admob) {
        return admob.adRequestStopped;
    }

    static void setRewardedAd(Admob admob, RewardedAd rewardedAd) {
        admob.rewardedAd = rewardedAd;
    }

    static void setRewardAdUnitId(Admob admob, String adUnitId) {
        admob.rewardAdUnitId = adUnitId;
    }

    static Context getAppContext(Admob admob) {
        return admob.appContext;
    }

    static void setLoadingSplash(Admob admob, boolean loading) {
        admob.loadingSplash = loading;
    }

    private void keepContext(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Interstitials

    /** Loads an interstitial without showing it; the callback gets it through onInterstitialLoad. */
    public void getInterstitialAds(Context context, String adUnitId, AdCallback adCallback) {
        keepContext(context);
        InterstitialAd.load(context, adUnitId, getAdRequest(), new InterstitialLoadCallback(this, adCallback, context));
    }

    /**
     * The splash interstitial: the high-floor unit first, then the normal unit. The requests start after
     * timeDelay ms; if no answer has come after timeOut ms, the requests are dropped and the screen goes on.
     * A loaded ad is shown at once when showSplash is true, else the callback hears onAdSplashReady and shows it
     * with onShowSplash.
     */
    public void loadSplashInterstitialAds(Context context, String highId, String adUnitId, long timeOut,
                                          boolean showSplash, long timeDelay, AdCallback adCallback) {
        keepContext(context);
        adRequestStopped = false;
        showSplashOnLoad = true;
        interstitialAd = null;
        splashAdUnitId = adUnitId;
        if (splashTimeout != null) {
            handler.removeCallbacks(splashTimeout);
        }
        if (splashStart != null) {
            handler.removeCallbacks(splashStart);
        }
        Runnable timeout = () -> {
            Log.d(TAG, "loadSplashInterstitialAds: timeout");
            adRequestStopped = true;
            showSplashOnLoad = false;
            if (adCallback != null) {
                adCallback.onNextAction();
            }
        };
        splashTimeout = timeout;
        handler.postDelayed(timeout, timeOut);
        Runnable cancelTimeout = () -> handler.removeCallbacks(timeout);
        Runnable start = () -> {
            if (adRequestStopped) {
                return;
            }
            getInterstitialAds(context, highId,
                    new HighFloorFallbackAdCallback(this, cancelTimeout, showSplash, context, adCallback, adUnitId));
        };
        splashStart = start;
        handler.postDelayed(start, timeDelay);
    }

    /** Shows the splash interstitial loaded before; without one, the screen goes on at once. */
    public void onShowSplash(AppCompatActivity activity, AdCallback adCallback) {
        onShowSplash(activity, adCallback, false);
    }

    /**
     * As onShowSplash(activity, adCallback); with reloadIfMissing, a missing splash ad is requested once more
     * (the normal splash unit) before the screen goes on.
     */
    public void onShowSplash(AppCompatActivity activity, AdCallback adCallback, boolean reloadIfMissing) {
        keepContext(activity);
        if (interstitialAd == null) {
            if (reloadIfMissing && splashAdUnitId != null) {
                getInterstitialAds(activity, splashAdUnitId, new AdCallback() {
                    @Override
                    public void onInterstitialLoad(InterstitialAd ad) {
                        interstitialAd = ad;
                        onShowSplash(activity, adCallback, false);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (adCallback != null) {
                            adCallback.onNextAction();
                        }
                    }
                });
            } else if (adCallback != null) {
                adCallback.onNextAction();
            }
            return;
        }
        InterstitialAd ad = interstitialAd;
        ad.setFullScreenContentCallback(new SplashFullScreenCallback(this, adCallback));
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            loadingSplash = true;
            if (openActivityAfterShowInterAds && adCallback != null) {
                adCallback.onNextAction();
            }
            ad.show(activity);
        } else if (reloadIfMissing) {
            activity.getLifecycle().addObserver(new ResumeShowInterstitialRetryObserver(this, adCallback, activity, ad));
        } else {
            activity.getLifecycle().addObserver(new ResumeShowInterstitialObserver(this, adCallback, activity, ad));
        }
    }

    /** Loads an interstitial behind a loading dialog and shows it as soon as the screen is resumed. */
    public void loadAndShowInterstitial(Context context, String adUnitId, AdCallback adCallback) {
        keepContext(context);
        showLoadingDialog(context);
        InterstitialAd.load(context, adUnitId, getAdRequest(), new DirectInterstitialLoadCallback(this, adCallback, context));
    }

    private void showLoadingDialog(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(R.layout.dialog_prepair_loading_ads);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    // ---------------------------------------------------------------------------------------------
    // Rewarded ads

    /** Loads a rewarded ad behind a loading dialog and shows it once loaded. */
    public void loadAndShowReward(Context context, String adUnitId, RewardCallback rewardCallback) {
        keepContext(context);
        showRewardDialog(context);
        rewardAdUnitId = adUnitId;
        RewardedHighPriorityLoadCallback owner = new RewardedHighPriorityLoadCallback(this, context, rewardCallback, adUnitId);
        RewardedAd.load(context, adUnitId, getAdRequest(), new RewardedAlternateLoadCallback(owner));
    }

    /** The high-priority rewarded unit first, then the normal unit. */
    public void loadAndShowRewardPriority(Context context, String highId, String adUnitId, RewardCallback rewardCallback) {
        keepContext(context);
        showRewardDialog(context);
        rewardAdUnitId = highId;
        RewardedAd.load(context, highId, getAdRequest(),
                new RewardedHighPriorityLoadCallback(this, context, rewardCallback, adUnitId));
    }

    private void showRewardDialog(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_reward_loading_ads);
        dialog.setCancelable(false);
        dialog.show();
    }

    /** Shows the loaded rewarded ad; without one, the callback hears onRewardedAdFailedToShow. */
    public void showRewardAds(Activity activity, RewardCallback rewardCallback) {
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
        RewardedAd ad = rewardedAd;
        if (ad == null) {
            rewardCallback.onRewardedAdFailedToShow(AdRequest.ERROR_CODE_INTERNAL_ERROR);
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                rewardedAd = null;
                rewardAdLoaded = false;
                AppOpenManager.getInstance().setInterstitialShowing(false);
                rewardCallback.onRewardedAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                rewardedAd = null;
                rewardAdLoaded = false;
                rewardCallback.onRewardedAdFailedToShow(adError.getCode());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AppOpenManager.getInstance().setInterstitialShowing(true);
            }

            @Override
            public void onAdClicked() {
                if (shouldDisableResumeOnClick(Admob.this)) {
                    AppOpenManager.getInstance().disableAdResumeByClickAction();
                }
                rewardCallback.onAdClicked();
                QtonzLogEventManager.logClickAdsEvent(activity, rewardAdUnitId);
            }
        });
        ad.show(activity, rewardCallback::onUserEarnedReward);
    }

    // ---------------------------------------------------------------------------------------------
    // Native ads and banners

    /** Loads a native ad for the given layout; the callback gets it wrapped with that layout. */
    public void loadNativeAd(Context context, String adUnitId, int layoutCustomNative, AdCallback adCallback) {
        keepContext(context);
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(nativeAd -> {
                    if (adCallback != null) {
                        adCallback.onNativeAdLoaded(new ApNativeAd(layoutCustomNative, nativeAd));
                    }
                })
                .withAdListener(new NativeAdListener(this, adCallback, adUnitId, context))
                .build();
        adLoader.loadAd(getAdRequest());
    }

    /**
     * Loads an adaptive banner into the banner_container of the screen's banner layout, with the shimmer of
     * that layout running meanwhile. Whatever the answer, the shimmer stops and hides; the container hides when
     * no banner came.
     */
    public void loadBanner(Activity activity, String adUnitId, AdCallback adCallback) {
        keepContext(activity);
        FrameLayout container = activity.findViewById(R.id.banner_container);
        ShimmerFrameLayout shimmer = activity.findViewById(R.id.shimmer_container_banner);
        if (container == null) {
            Log.e(TAG, "loadBanner: the screen has no banner_container");
            if (adCallback != null) {
                adCallback.onAdFailedToLoad(null);
            }
            return;
        }
        if (shimmer != null) {
            shimmer.setVisibility(View.VISIBLE);
            shimmer.startShimmer();
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(getAdaptiveSize(activity));
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof AdView) {
                ((AdView) child).destroy();
            }
        }
        container.removeAllViews();
        container.addView(adView);
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    adView.destroy();
                }
            });
        }
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                stopShimmer(shimmer);
                container.setVisibility(View.VISIBLE);
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                stopShimmer(shimmer);
                container.removeAllViews();
                container.setVisibility(View.GONE);
                if (adCallback != null) {
                    adCallback.onAdFailedToLoad(loadAdError);
                }
            }

            @Override
            public void onAdClicked() {
                if (shouldDisableResumeOnClick(Admob.this)) {
                    AppOpenManager.getInstance().disableAdResumeByClickAction();
                }
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
                QtonzLogEventManager.logClickAdsEvent(activity, adUnitId);
            }

            @Override
            public void onAdImpression() {
                if (adCallback != null) {
                    adCallback.onAdImpression();
                }
            }
        });
        adView.loadAd(getAdRequest());
    }

    private static void stopShimmer(ShimmerFrameLayout shimmer) {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
    }

    private static AdSize getAdaptiveSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int adWidth = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
