/*
 * Shows one ad slot inside a FrameLayout, picking AdMob, Facebook, IronSource or Yandex banners or
 * native ads from a remote-config code. configure stores the activity and the config keys, then
 * calls loadBanner, which sizes the view, adds a loading TextView and dispatches on the code read
 * through resolveConfigValue. Each network's failure callback re-reads the same code and may start
 * another network, so one code can describe a fallback chain. Native ads are cached in companion
 * fields shared by every instance and are drawn by inflating a layout, binding it and replacing
 * the container's children.
 */
package com.veldarix.voicescreenlock.customAd

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.ads.nativead.LevelPlayMediaView
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import logging.AppLogger
import utils.AdRequestBuilder
import utils.AppDebugUtils

/**
 * A FrameLayout that hosts a single ad. Both constructors cast the context to Activity, so
 * inflating or creating it with any other context throws ClassCastException before configure can
 * run.
 */
class CustomMediumBanner : FrameLayout {
    /**
     * Placeholder "Ads Loading..." label created by loadBanner; stays null if loadBanner skips
     * sizing, and later steps guard or pass it to removeView accordingly.
     */
    var textView: TextView? = null
    /**
     * Set to true only by the native load callbacks (AdMob, Facebook, LevelPlay); banner paths do
     * not touch it.
     */
    var isAdLoaded: Boolean = false
    /**
     * Holds the most recently inflated native layout, assigned by the show*NativeView methods;
     * reading it before any native ad has been shown throws UninitializedPropertyAccessException.
     */
    lateinit var nativeView: View
    /**
     * Taken from the constructor and replaceable by configure; used for inflation, shared
     * preferences, display metrics and every SDK call.
     */
    var activity: Activity

    /**
     * Remote-config key, not a code: loadBanner and every failure callback pass it through
     * resolveConfigValue to get the slot code, and dereference it with !!, so configure must
     * supply it.
     */
    private var adSlotKey: String? = null
    /**
     * These four hold config keys as well; the ids are resolved at load time, so a null key throws
     * when the matching network is chosen.
     */
    private var admobBannerId: String? = null
    private var admobNativeId: String? = null
    private var fbBannerId: String? = null
    private var fbNativeId: String? = null

    /**
     * Single-argument form for creating the view in code.
     */
    constructor(context: Context) : super(context) {
        this.activity = context as Activity
    }

    /**
     * Form used when the view is inflated from XML.
     */
    constructor(context: Context, atr: AttributeSet) : super(context, atr) {
        this.activity = context as Activity
    }

    /**
     * Computes the anchored adaptive AdMob size for the current orientation; the width is cached
     * in the companion, so it is measured once per process and reused by every instance.
     */
    private fun getAdSize(): AdSize {
        if (adWidth == 0) {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density: Float = outMetrics.density
            // Width in dp minus AdRequestBuilder.dpToPx(activity, 2f); for example 1080 px at
            // density 2.75 gives 392 dp after toInt, then the dpToPx result is subtracted.
            adWidth = ((outMetrics.widthPixels / density).toInt()) - AdRequestBuilder.dpToPx(activity, 2f)
        }
        // The SDK derives the banner height from this width; loadBanner also reads that height to
        // size the container.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * Same width calculation as getAdSize, feeding Yandex's sticky size instead; both methods
     * write the shared adWidth, so whichever runs first fixes it for both.
     */
    private fun getAdSizeYandexBanner(): BannerAdSize {
        if (adWidth == 0) {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density: Float = outMetrics.density
            adWidth = ((outMetrics.widthPixels / density).toInt()) - AdRequestBuilder.dpToPx(activity, 2f)
        }
        // Yandex chooses the sticky banner height for the given width.
        return BannerAdSize.stickySize(activity, adWidth)
    }

    /**
     * State shared by all instances of this view, so two slots on screen see the same cached width
     * and native ads.
     */
    companion object {
        /**
         * Zero means not yet measured; once set it is never recomputed, even after rotation.
         */
        var adWidth: Int = 0
        /**
         * Cached AdMob native ad: set on load, cleared on impression, so loadAdmobNative shows the
         * cached ad until it has made an impression and then requests a new one.
         */
        private var nativeAd: NativeAd? = null
        /**
         * Assigned as soon as a Facebook request starts, not when it loads, and cleared only on
         * error; so any loadFacebookNative call after a request begins takes the show path.
         */
        private var fbNativeAd: NativeBannerAd? = null
        /**
         * Set to true when a native request starts and back to false on load, failure or
         * impression.
         */
        private var loading = false
    }

    /**
     * Entry point called from configure. Reads the slot code, sizes the view and adds the
     * placeholder when the code and banner height allow, then starts the network that owns the
     * code.
     */
    fun loadBanner() {
        // Both the global debug switch and the remote disable flag can stop the load before any
        // view change.
        if (!AppDebugUtils.showAds) return
        if (isDisabled()) return

        // Throws NullPointerException if configure did not set adSlotKey; this is outside the try
        // block, so it reaches the caller.
        var bannerClass = resolveConfigValue(adSlotKey!!)
        // Prefixing with "" makes the value a String so its length and content can be tested
        // below.
        var bannerHeight = "" + resolveConfigValue(AdRequestBuilder.getBannerHeight())

        var customBannerPadding = 0
        // Sizing and placeholder happen only when the code is not "0" and the banner height is
        // non-empty and not "0"; otherwise the dispatch below still runs without a placeholder.
        if (!bannerClass.equals("0") && bannerHeight.length > 0 && !bannerHeight.equals("0")) {
            try {
                var bannerPadding = "" + resolveConfigValue(AdRequestBuilder.getBannerPadding())
                if (bannerPadding.isNotEmpty()) {
                    // Padding is read in dp; a non-numeric value throws NumberFormatException,
                    // which the catch swallows, so sizing and the placeholder are skipped but
                    // loading continues.
                    customBannerPadding = bannerPadding.toInt()
                    AdRequestBuilder.dpToPx(activity, customBannerPadding.toFloat()).also { padding ->
                        setPadding(
                            padding,
                            padding,
                            padding,
                            padding
                        )
                    }
                } else {
                    // With no configured padding a fixed 2 dp inset is used, while
                    // customBannerPadding stays 0 for the height formulas.
                    AdRequestBuilder.dpToPx(activity, 2f).also { padding ->
                        setPadding(
                            padding,
                            padding,
                            padding,
                            padding
                        )
                    }
                }
                // The view must already carry layout params from its parent; if it has none, the
                // width assignment throws and the catch skips the rest of this block.
                val layoutParams = layoutParams
                layoutParams.width = LayoutParams.MATCH_PARENT

                // Native codes get a fixed 120 dp body; for example padding 4 makes the height
                // dpToPx(128).
                if (bannerClass.equals("2") || bannerClass.equals("4") || bannerClass.equals("7") || bannerClass.equals("8")) {
                    layoutParams.height = AdRequestBuilder.dpToPx(activity, 120f + customBannerPadding + customBannerPadding) + 0
                } else {
                    // Banner codes use the adaptive height plus padding on both sides; an adaptive
                    // height of 50 dp with padding 4 gives dpToPx(58).
                    layoutParams.height = AdRequestBuilder.dpToPx(activity, getAdSize().height.toFloat() + customBannerPadding + customBannerPadding) + 0
                }


                // Fills the whole view and stays until a network's load callback removes it or a
                // native path moves it into its own container.
                textView = TextView(activity)
                textView!!.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                textView!!.text = "Ads Loading..."
                textView!!.visibility = VISIBLE
                textView!!.gravity = Gravity.CENTER
                textView!!.setTextColor(Color.BLACK)
                addView(textView)

                // Reassigning the params makes the view request a new layout with the new size.
                this.layoutParams = layoutParams
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Each code picks the first network to try; a code not listed here (including "0") loads
        // nothing and leaves the placeholder in place.
        when (bannerClass) {
            "1","5","15","16","33","36","37" -> loadAdmobBanner()
            "3","6","13","14","35" -> loadFacebookBanner()
            "9","17","18","25","34" -> loadIronSourceBanner()

            "2","7","21","22" -> loadAdmobNative()
            "4","8","23","24" -> loadFacebookNative()

            "10" -> loadIronSourceRectangle()

            "26","27","28","29","30","31","32" -> loadYandexBanner()
        }
    }

    /**
     * Returns true when the trimmed disable value is empty or exactly "0", and false for any other
     * value; every loader checks it first.
     */
    fun isDisabled(): Boolean {
        val stringData = "" + resolveConfigValue(AdRequestBuilder.getBannerDisable())
        // This loop trims characters up to and including space from both ends: it advances
        // startIndex past leading blanks, then shrinks endIndex past trailing ones.
        var startIndex = 0
        var endIndex = stringData.length - 1
        var startFound = false
        while (startIndex <= endIndex) {
            val index = if (startFound) endIndex else startIndex
            val match = stringData[index] <= ' '

            if (!startFound) {
                if (!match) startFound = true else startIndex++
            } else {
                if (!match) break else endIndex--
            }
        }
        // For "  1 " the loop ends with startIndex 2 and endIndex 2, so the substring is "1"; an
        // all-blank value ends with startIndex past endIndex and yields "".
        val stringVal = stringData.subSequence(startIndex, endIndex + 1).toString()
        // For example "1" or "true" returns false, while "" or "0" returns true.
        return !(stringVal.isNotEmpty() && !stringVal.equals("0"))
    }

    /**
     * Per-instance IronSource banner layout, shared by loadIronSourceBanner and
     * loadIronSourceRectangle; it is reused while non-null and cleared on screen dismissal or by
     * destroyIronSourceBanner.
     */
    private var ironSourceBanner: IronSourceBannerLayout? = null

    /**
     * Loads an adaptive AdMob banner and adds it only once loaded; failures may pass the slot to
     * another network according to the code.
     */
    private fun loadAdmobBanner() {
        Log.d("TagBanner", "Mob loadAdmobBannerAd")
        if (isDisabled()){
            return
        }
        try {
            // In test mode a fixed AdMob unit is used; otherwise the unit comes from the config
            // key held in admobBannerId.
            val adUnitId = if (AdRequestBuilder.isTestAd()) {
                "ca-app-pub-3940256099942544/6300978111"
            } else {
                resolveConfigValue(admobBannerId!!)
            }
            // The view is built fresh on each call and is not attached until onAdLoaded, so a
            // failed load leaves no empty AdView behind.
            val adView = AdView(activity)
            adView.adListener = object : com.google.android.gms.ads.AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.d("TagBanner", "Mob onAdFailedToLoad->" + loadAdError.message)
                    loading = false


                    // Fallback chain by code: for example code "14" starts on Facebook, falls back
                    // here on Facebook failure, then goes on to IronSource if AdMob fails too.
                    when (resolveConfigValue(adSlotKey!!)) {
                        "33","36" -> loadYandexBanner()
                        "5","15","17" -> loadFacebookBanner()
                        "14","16","30","37" -> {
                            try {
                                loadIronSourceBanner()
                            } catch (e: Exception) {
                                
                            }
                        }
                    }
                    val bundle = Bundle()
                    MyApplication.getInstance()!!.EventRegister("Mob_Banner_MIDU_onAdFailedToLoad", bundle)

                }

                override fun onAdLoaded() {
                    Log.d("TagBanner", "Mob onAdLoaded")
                    // Swaps the placeholder for the banner; removeView accepts a null textView.
                    removeView(textView)
                    addView(adView)
                    val bundle = Bundle()
                    MyApplication.getInstance()!!.EventRegister("Mob_Banner_MIDU_onAdLoaded", bundle)

                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    val bundle = Bundle()
                    MyApplication.getInstance()!!.EventRegister("Mob_Banner_MIDU_onAdClicked", bundle)

                }

            }
            // Uses the same adaptive size that loadBanner used to size the container, so the two
            // heights agree.
            adView.setAdSize(getAdSize())
            // An empty resolved id leaves the unit id unset.
            if (adUnitId.isNotEmpty()) {
                adView.adUnitId = adUnitId
            }
            // Checked again because this method can also be reached from other networks' failure
            // callbacks.
            if (AppDebugUtils.showAds) {
                val adRequest = AdRequestBuilder().buildAdRequest()
                adView.loadAd(adRequest)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Shows an AdMob native ad in a 120 dp frame, reusing the companion-cached ad when one exists
     * and requesting one otherwise.
     */
    private fun loadAdmobNative() {
        if (isDisabled()) return

        // The native unit id is resolved from admobNativeId without a try block, so a null key
        // throws to the caller.
        val adUnitId = if (AdRequestBuilder.isTestAd()) "ca-app-pub-3940256099942544/2247696110" else resolveConfigValue(admobNativeId!!)
        // The 120 dp height matches the height loadBanner gives native codes.
        val nativeLayout = FrameLayout(activity).also {
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, AdRequestBuilder.dpToPx(this.activity, 120f)
            )
        }
        // Clears any banner or earlier native content before inserting the new frame.
        this.removeAllViews()
        // Moves the placeholder into the frame; showAdmobNativeView later clears the frame, which
        // removes the placeholder.
        textView?.let { nativeLayout.addView(it) }
        this.addView(nativeLayout)
        // Because nativeAd is shared, a second slot on screen shows the ad already cached by the
        // first instead of requesting its own.
        if (nativeAd == null) {
            requestAdmobNative(nativeLayout, adUnitId)
        } else {
            showAdmobNativeView(nativeLayout)
        }
    }

    /**
     * Must be called before any load: it stores the activity and config keys, then loads
     * immediately, so calling it again reloads the slot.
     */
    fun configure(
        activity: Activity,
        adSlotKey: String?,
        admobBannerId: String?,
        admobNativeId: String?,
        fbBannerId: String?,
        fbNativeId: String?
    ) {
        // Replaces the constructor's activity, which getAdSize and every SDK call then use.
        this.activity = activity
        this.adSlotKey = adSlotKey
        this.admobBannerId = admobBannerId
        this.admobNativeId = admobNativeId
        this.fbBannerId = fbBannerId
        this.fbNativeId = fbNativeId
        this.loadBanner()
    }

    /**
     * Loads a 50 dp Facebook banner and attaches it only on success; on error the code may pass
     * the slot to AdMob, Yandex or IronSource.
     */
    private fun loadFacebookBanner() {
        if (isDisabled()) return
        try {
            val placementId = if (AdRequestBuilder.isTestAd()) {
                "YOUR_PLACEMENT_ID"
            } else {
                resolveConfigValue(fbBannerId!!)
            }

            // The AdView is created with its placement id up front; the listener is attached
            // through the load config below.
            val adView =
                com.facebook.ads.AdView(activity, placementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50)
            val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                override fun onError(ad: Ad?, adError: AdError?) {
                    loading = false
                    // Fallback by code: "6", "14" and "18" go to AdMob, "35" to Yandex, and "13"
                    // and "15" to IronSource; other codes stop here.
                    when (resolveConfigValue(adSlotKey!!)) {
                        "6","14","18" -> loadAdmobBanner()
                        "35" -> loadYandexBanner()
                        "15","13" -> {
                            try {
                                loadIronSourceBanner()
                            } catch (e: Exception) {
                                
                            }
                        }

                    }
                    val bundle = Bundle()
                    MyApplication.getInstance()!!.EventRegister("FB_Banner_MIDU_onError", bundle)
                }

                override fun onAdLoaded(ad: Ad?) {
                    loading = false
                    // Replaces the placeholder with the loaded banner.
                    removeView(textView)
                    addView(adView)
                    val bundle = Bundle()
                    MyApplication.getInstance()!!.EventRegister("FB_Banner_MIDU_onAdLoaded", bundle)
                }

                override fun onAdClicked(ad: Ad?) {
                    val bundle = Bundle()
                    MyApplication.getInstance()!!.EventRegister("FB_Banner_MIDU_onAdClicked", bundle)

                }

                override fun onLoggingImpression(ad: Ad?) {
                    loading = false
                    val bundle = Bundle()
                    MyApplication.getInstance()!!.EventRegister("FB_Banner_MIDU_onLoggingImpression", bundle)
                }
            }
            val loadAdConfig = adView.buildLoadAdConfig().withAdListener(adListener).build()
            adView.loadAd(loadAdConfig)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Shows a Facebook native banner in a 244 dp frame, reusing the shared fbNativeAd when set and
     * requesting one otherwise.
     */
    private fun loadFacebookNative() {
        if (isDisabled()) return
        val placementId = if (AdRequestBuilder.isTestAd()) "YOUR_PLACEMENT_ID" else resolveConfigValue(fbNativeId!!)
        val nativeLayout = FrameLayout(activity)
        // This frame is 244 dp tall although loadBanner sized the host for 120 dp plus padding on
        // native codes.
        nativeLayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            AdRequestBuilder.dpToPx(this.activity, 244f)
        )

        // Clears the host, then moves the placeholder into the new frame.
        this.removeAllViews()
        textView?.let { nativeLayout.addView(it) }
        this.addView(nativeLayout)
        // fbNativeAd is non-null from the moment a request starts, so a call during a pending load
        // binds an ad that has not finished loading.
        if (fbNativeAd == null) requestFacebookNative(nativeLayout, placementId)
        else showFacebookNativeView(nativeLayout)
    }

    /**
     * Loads an IronSource banner, also starts an Amazon DTB 320x50 request, and on failure may
     * fall back by code.
     */
    private fun loadIronSourceBanner() {
        Log.d("TagBanner", "Iron loadIronSourceBanner")
        AppDebugUtils.log("loadIronSourceBanner call")
        if (isDisabled()) return

        var appId = resolveConfigValue("ironsource_app_key")
        if (AdRequestBuilder.isTestAd()) {
            appId = "85460dcd"
        }
        AppDebugUtils.log("loadIronSourceBanner isAppKey $appId")

        // The DTB request is issued on every call, before and independent of the IronSource key
        // check.
        val dtbAdRequest = DTBAdRequest()
        dtbAdRequest.setSizes(DTBAdSize(320, 50, "YOUR_AMAZON_SLOT_UUID"))
        dtbAdRequest.loadAd(DtbBannerListener())

        // An empty key or "0" skips IronSource entirely and leaves the current children as they
        // are.
        if (appId.isNotEmpty() && appId.trim() != "0") {
            // The SDK is initialised and the layout created only when no layout is cached; later
            // calls reuse the layout and only reload it.
            if (ironSourceBanner == null) {
                IronSource.init(
                    activity,
                    appId.trim(),
                    IronSource.AD_UNIT.BANNER
                )
                ironSourceBanner =
                    IronSource.createBanner(activity, ISBannerSize.BANNER)
                AppLogger.log("TagTest","Add TextView")
                // Resets the host so the placeholder is the only child before the banner is
                // inserted under it.
                removeAllViews()
                textView?.let {
                        AppLogger.log("TagTest","Add TextView Not Null")
                        addView(textView)
                }
                val bannerLayout = ironSourceBanner
                if (bannerLayout != null) {
                    // Inserted at index 0 so the placeholder stays above it in the FrameLayout
                    // until onBannerAdLoaded removes it.
                    addView(bannerLayout, 0, LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                    ))
                    bannerLayout.bannerListener = object : BannerListener {
                        override fun onBannerAdLoaded() {
                            Log.d("TagBanner", "Iron onBannerAdLoaded")
                            val bundle = Bundle()
                            MyApplication.getInstance()!!.EventRegister("IS_banner_onBannerAdLoaded", bundle)
                            AppDebugUtils.log("onBannerAdLoaded")
                            AppLogger.log("TagTest","Remove TextView Not Null")
                            // Removes the placeholder only when one exists; visibility is restored
                            // in case something hid the view.
                            textView?.let {
                                removeView(textView)
                            }
                            visibility = VISIBLE
                        }

                        override fun onBannerAdLoadFailed(ironSourceError: IronSourceError) {
                            Log.d("TagBanner", "Iron onBannerAdLoadFailed->" + ironSourceError.errorMessage)
                            AppDebugUtils.log("IronSource onBannerAdLoadFailed $ironSourceError")
                            val bundle = Bundle()
                            MyApplication.getInstance()!!
                                .EventRegister("IS_banner_onBannerAdLoadFailed", bundle)
                            // Empties the failed layout's content; the layout itself remains a
                            // child of this view.
                            bannerLayout.removeAllViews()
                            // Fallback by code: "34" goes to Yandex, "13", "17" and "25" to AdMob,
                            // "16" and "18" to Facebook; for example code "17" starts here, then
                            // tries AdMob, then Facebook.
                            when (resolveConfigValue(adSlotKey!!)){
                                "34" -> {
                                    try {
                                        loadYandexBanner()
                                    } catch (e: Exception) {

                                    }
                                }
                                "13","17","25" -> {
                                    try {
                                        loadAdmobBanner()
                                    } catch (e: Exception) {

                                    }
                                }
                                "16","18" -> {
                                    try {
                                        loadFacebookBanner()
                                    } catch (e: Exception) {

                                    }
                                }
                            }
                        }

                        override fun onBannerAdClicked() {
                            AppDebugUtils.log("IronSource onBannerAdClicked")
                            val bundle = Bundle()
                            MyApplication.getInstance()!!.EventRegister("IS_banner_onBannerAdClicked", bundle)
                        }

                        override fun onBannerAdScreenPresented() {
                            AppDebugUtils.log("IronSource onBannerAdScreenPresented")
                            val bundle = Bundle()
                            MyApplication.getInstance()!!
                                .EventRegister("IS_banner_onBannerAdScreenPresented", bundle)
                        }

                        override fun onBannerAdScreenDismissed() {
                            AppDebugUtils.log("IronSource onBannerAdScreenDismissed")
                            // Destroying the layout and clearing the field makes the next call
                            // take the create branch and re-initialise the SDK.
                            IronSource.destroyBanner(bannerLayout)
                            ironSourceBanner = null
                            val bundle = Bundle()
                            MyApplication.getInstance()!!
                                .EventRegister("IS_banner_onBannerAdScreenDismissed", bundle)
                        }

                        override fun onBannerAdLeftApplication() {
                            AppDebugUtils.log("IronSource onBannerAdLeftApplication")
                            val bundle = Bundle()
                            MyApplication.getInstance()!!
                                .EventRegister("IS_banner_onBannerAdLeftApplication", bundle)
                        }
                    }
                    // A configured zone or placement id is passed to loadBanner; an empty one
                    // loads with the default.
                    val bannerZoneId = resolveConfigValue("ironsource_banner_id")
                    if (bannerZoneId.isNotEmpty()) {
                        IronSource.loadBanner(bannerLayout, bannerZoneId)
                    } else {
                        IronSource.loadBanner(bannerLayout)
                    }
                } else {
                    AppDebugUtils.log("IronSource createBanner returned null")
                }
            } else {
                // Reuse path: the cached layout is re-added at index 0 with no placeholder above
                // it, then loaded again.
                removeAllViews()
                addView(ironSourceBanner, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                val bannerZoneId = resolveConfigValue("ironsource_banner_id")
                if (bannerZoneId.isNotEmpty()) {
                    IronSource.loadBanner(ironSourceBanner, bannerZoneId)
                } else {
                    IronSource.loadBanner(ironSourceBanner)
                }
            }
        }
    }

    /**
     * Inits IronSource, shows a 284 dp frame and, unless a LevelPlay ad is cached, requests one a
     * second later; slotKey is the resolved code used by the failure fallback.
     */
    private fun loadIronSourceNative(slotKey: String) {
        if (isDisabled()) return

        var appId = resolveConfigValue("ironsource_app_key")
        if (AdRequestBuilder.isTestAd()) {
            appId = "85460dcd"
        }
        // Unlike the banner loaders, the key is passed without trimming and without limiting init
        // to the banner unit.
        if (appId.isNotEmpty() && appId.trim() != "0") {
            IronSource.init(activity, appId)
        }
        // The frame is 284 dp tall, taller than the 120 dp plus padding loadBanner sets for native
        // codes.
        val nativeFrameLayout = FrameLayout(activity)
        nativeFrameLayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            AdRequestBuilder.dpToPx(this.activity, 284f)
        )

        try {
            removeAllViews()
            textView?.let { nativeFrameLayout.addView(it) }
            addView(nativeFrameLayout)
        } catch (ignored: Exception) {
        }

        // levelPlayNativeAd is per instance, cleared on impression, so a cached ad is shown only
        // until it records an impression.
        if (levelPlayNativeAd == null) {
            // The request is posted to the main looper 1000 ms later, so it runs after init and
            // after this method returns.
            Handler(Looper.getMainLooper()).postDelayed({
                requestLevelPlayNative(nativeFrameLayout, slotKey)
            }, 1000)
        } else {
            showLevelPlayNativeView(nativeFrameLayout)
        }
    }

    /**
     * Same flow as loadIronSourceBanner but with a 300x250 RECTANGLE size and a 300x250 DTB
     * request, and no fallback on failure.
     */
    private fun loadIronSourceRectangle() {
        AppDebugUtils.log("loadIronSourceBanner call")
        if (isDisabled()) return

        var appId = resolveConfigValue("ironsource_app_key")
        if (AdRequestBuilder.isTestAd()) {
            appId = "85460dcd"
        }
        AppDebugUtils.log("loadIronSourceBanner isAppKey $appId")
        // The DTB rectangle request runs on every call before the key check.
        val dtbAdRequest = DTBAdRequest()
        dtbAdRequest.setSizes(DTBAdSize(300, 250, "YOUR_AMAZON_SLOT_UUID"))
        dtbAdRequest.loadAd(DtbRectangleListener())

        if (appId.isNotEmpty() && appId.trim() != "0") {
            try {
                // ironSourceBanner is shared with loadIronSourceBanner, so if a BANNER-size layout
                // already exists, this reuses it rather than creating a RECTANGLE one.
                if (ironSourceBanner == null) {
                    IronSource.init(
                        activity, appId.trim(),
                        IronSource.AD_UNIT.BANNER
                    )
                    // Any exception from init, creation or loading is swallowed by the outer
                    // catch.
                    ironSourceBanner =
                        IronSource.createBanner(activity, ISBannerSize.RECTANGLE)
                    removeAllViews()
                    textView?.let { addView(it) }
                    val bannerLayout = ironSourceBanner
                    if (bannerLayout != null) {
                        addView(
                            bannerLayout,
                            0,
                            LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.MATCH_PARENT
                            )
                        )
                        bannerLayout.bannerListener = object : BannerListener {
                            override fun onBannerAdLoaded() {
                                AppDebugUtils.log("onBannerAdLoaded")
                                val bundle = Bundle()
                                MyApplication.getInstance()!!.EventRegister("IS_Source_RectangleBanner_onBannerAdLoaded", bundle)
                                removeView(textView)
                                visibility = VISIBLE
                            }

                            override fun onBannerAdLoadFailed(ironSourceError: IronSourceError) {
                                AppDebugUtils.log("IronSource onBannerAdLoadFailed $ironSourceError")
                                val bundle = Bundle()
                                MyApplication.getInstance()!!
                                    .EventRegister("IS_Source_RectangleBanner_onBannerAdLoadFailed", bundle)
                                // Clears the layout's content and leaves the view empty; no other
                                // network is tried for rectangles.
                                bannerLayout.removeAllViews()
                            }

                            override fun onBannerAdClicked() {
                                AppDebugUtils.log("IronSource onBannerAdClicked")
                                val bundle = Bundle()
                                MyApplication.getInstance()!!
                                    .EventRegister("IS_Source_RectangleBanner_onBannerAdClicked", bundle)
                            }

                            override fun onBannerAdScreenPresented() {
                                AppDebugUtils.log("IronSource onBannerAdScreenPresented")
                                val bundle = Bundle()
                                MyApplication.getInstance()!!
                                    .EventRegister("IS_Source_RectangleBanner_onBannerAdScreenPresented", bundle)
                            }

                            override fun onBannerAdScreenDismissed() {
                                AppDebugUtils.log("IronSource onBannerAdScreenDismissed")
                                val bundle = Bundle()
                                MyApplication.getInstance()!!
                                    .EventRegister("IS_Source_RectangleBanner_onBannerAdScreenDismissed", bundle)
                                // Destroyed and cleared so the next call creates and initialises a
                                // fresh layout.
                                IronSource.destroyBanner(bannerLayout)
                                ironSourceBanner = null
                            }

                            override fun onBannerAdLeftApplication() {
                                AppDebugUtils.log("IronSource onBannerAdLeftApplication")
                                val bundle = Bundle()
                                MyApplication.getInstance()!!
                                    .EventRegister("IS_Source_RectangleBanner_onBannerAdLeftApplication", bundle)
                            }
                        }
                        val bannerZoneId = resolveConfigValue("ironsource_banner_id")
                        if (bannerZoneId.isNotEmpty()) IronSource.loadBanner(
                            bannerLayout,
                            bannerZoneId
                        ) else IronSource.loadBanner(bannerLayout)
                    } else {
                        AppDebugUtils.log("IronSource createBanner returned null")
                    }
                } else {
                    // Reuse path matches the banner method: the cached layout is re-added without
                    // the placeholder and reloaded.
                    removeAllViews()
                    addView(ironSourceBanner, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                    val bannerZoneId = resolveConfigValue("ironsource_banner_id")
                    if (bannerZoneId.isNotEmpty()) {
                        IronSource.loadBanner(ironSourceBanner, bannerZoneId)
                    } else {
                        IronSource.loadBanner(ironSourceBanner)
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Loads a Yandex sticky banner sized to the cached width and replaces all children when it
     * loads; on failure may fall back by code.
     */
    private fun loadYandexBanner() {
        Log.d("TagBanner", "loadYandexBanner")

        if (isDisabled()) {
            return
        }
        try {
            // Resolved from a fixed config key rather than one passed to configure.
            var bannerId = resolveConfigValue("remote_yandex_banner_id")

            // Test mode overrides the configured id with a fixed one.
            if (AdRequestBuilder.isTestAd()) {
                bannerId = "demo-banner-yandex"
            }

            // An empty resolved id is replaced by a fixed id so setAdUnitId always receives a
            // non-empty value.
            if (bannerId.isEmpty()) {
                bannerId = "YOUR_YANDEX_BANNER_ID"
            }

            //Request Event
            val bundle = Bundle()
            // Logged before the view is created, so every attempt is counted even if creation
            // throws.
            MyApplication.getInstance()!!.EventRegister("yandex_banner_loadRequest", bundle)


            val adView = BannerAdView(activity)
            adView.setBannerAdEventListener(object : BannerAdEventListener {
                override fun onAdLoaded() {
                    Log.d("TagBanner", "Yandex onAdLoaded")
                    val bundle = Bundle()
                    MyApplication.getInstance()!!.EventRegister("yandex_banner_onAdLoaded", bundle)
                    // Unlike the AdMob and Facebook banners, this clears every child, not just the
                    // placeholder, before adding the banner.
                    removeAllViews()
                    addView(adView)
                }

                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                    Log.d("TagBanner", "Yandex onAdFailedToLoad->" + adRequestError.description)
                    val bundle = Bundle()
                    MyApplication.getInstance()!!.EventRegister("yandex_banner_onAdFailedToLoad", bundle)
                    // Fallback by code: "27", "30", "31" and "32" go to AdMob, "28" to IronSource,
                    // "29" to Facebook; for example "30" then reaches IronSource if AdMob also
                    // fails.
                    when (resolveConfigValue(adSlotKey!!)) {
                        "27","31","30","32" -> {
                            try {
                                loadAdmobBanner()
                            } catch (e: Exception) {

                            }
                        }

                        "28" -> {
                            try {
                                loadIronSourceBanner()
                            } catch (e: Exception) {
                                
                            }
                        }
                        "29" -> {
                            try {
                                loadFacebookBanner()
                            } catch (e: Exception) {
                                
                            }
                        }


                    }

                }

                override fun onAdClicked() {
                }

                override fun onLeftApplication() {
                }

                override fun onReturnedToApplication() {
                }

                override fun onImpression(impressionData: ImpressionData?) {
                }
            })

            // getAdSizeYandexBanner fills the shared adWidth if no other path has done so.
            adView.setAdSize(getAdSizeYandexBanner())
            adView.setAdUnitId(bannerId)
            val bannerAdRequest = AdRequest.Builder().build()
            adView.loadAd(bannerAdRequest)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Requests an AdMob native ad into adView when none is cached; on load the ad is stored in the
     * shared companion and bound, and on failure the slot may move to Facebook or IronSource
     * natives.
     */
    private fun requestAdmobNative(adView: FrameLayout?, unitId: String) {
        if (nativeAd == null) {
            loading = true

            // forNativeAd receives the loaded ad while the AdListener receives failures and
            // impressions; the builder's loadAd starts the request.
            AdLoader.Builder(activity, unitId)
                .forNativeAd { ad ->
                    Log.d("TagFBAD", "Admob Loaded")
                    // The ad is cached even when adView is null, so a later loadAdmobNative can
                    // show it.
                    isAdLoaded = true
                    nativeAd = ad
                    if (adView != null){
                        showAdmobNativeView(adView)
                        loading = false
                    }
                }
                .withAdListener(object : com.google.android.gms.ads.AdListener() {
                    // On failure nothing is cached, so the next loadAdmobNative will request
                    // again.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        Log.d("TagFBAD", "Admob onAdFailedToLoad")
                        val bundle = Bundle()
                        MyApplication.getInstance()!!.EventRegister("Mob_Native_MIDU_REQ_onAdFailedToLoad", bundle)


                        loading = false
                        // Unlike the other fallbacks, this one checks adSlotKey before resolving
                        // it.
                        if (adSlotKey != null && adSlotKey!!.isNotEmpty()) {
                            // Codes "7" and "21" go to Facebook native and "20" and "22" to
                            // IronSource native; other codes stop with the empty frame in place.
                            when (resolveConfigValue(adSlotKey!!)) {
                                "21","7" -> {
                                    adView!!.removeAllViews()
                                    loadFacebookNative()
                                }

                                "22","20" -> {
                                    try {
                                        adView!!.removeAllViews()
                                        loadIronSourceNative(resolveConfigValue(adSlotKey!!))
                                    } catch (e: Exception) {
                                        
                                    }
                                }
                                
                            }
                        }
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        Log.d("TagFBAD", "onAdImpression")
                        val bundle = Bundle()
                        MyApplication.getInstance()!!.EventRegister("Mob_Native_MIDU_REQ_onAdImpression", bundle)


                        // Clearing the cache on impression means the next loadAdmobNative call
                        // requests a fresh ad rather than re-showing this one.
                        nativeAd = null
                        loading = false

                    }

                })
                .build()
                .apply {
                    if (AppDebugUtils.showAds) {
                        val adRequest = AdRequestBuilder().buildAdRequest()
                        loadAd(adRequest)
                    }
                }
        } else {
            // With a cached ad, this branch binds it into this host view rather than the frame
            // passed in.
            showAdmobNativeView(this)
        }
    }

    /**
     * Creates and loads a Facebook native banner into the shared fbNativeAd, binds it into adView
     * on success and falls back by code on error.
     */
    private fun requestFacebookNative(adView: FrameLayout?, placementId: String) {
        if (fbNativeAd == null) {
            loading = true
            // Stored before loading starts, which is what makes loadFacebookNative take the show
            // path during a pending request.
            fbNativeAd = NativeBannerAd(activity, placementId)
            val nativeAdListener = object : NativeAdListener {
                override fun onError(ad: Ad, adError: AdError) {
                    Log.d("TagFBAD", "onError->" + adError.errorMessage)
                    val bundle = Bundle()
                    MyApplication.getInstance()!!.EventRegister("FB_Native_MIDU_REQ_onError", bundle)


                    // Clearing on error lets the next loadFacebookNative call issue a new request.
                    fbNativeAd = null
                    // Codes "8", "20" and "24" go to AdMob native and "19" and "21" to IronSource
                    // native; for example "21" reaches here after AdMob fails and then tries
                    // IronSource.
                    when (resolveConfigValue(adSlotKey!!)) {
                        "20","24","8" -> {
                            loading = false
                            adView!!.removeAllViews()
                            loadAdmobNative()
                        }
                        "19","21" -> {
                            try {
                                adView!!.removeAllViews()
                                loadIronSourceNative(resolveConfigValue(adSlotKey!!))
                            } catch (e: Exception) {
                                
                            }
                        }


                    }
                }

                override fun onAdLoaded(ad: Ad) {
                    isAdLoaded = true
                    Log.d("TagFBAD", "onAdLoaded->")
                    val bundle = Bundle()
                    MyApplication.getInstance()!!.EventRegister("FB_Native_MIDU_REQ_onAdLoaded", bundle)


                    // With a null adView the ad stays loaded and cached but is not drawn.
                    if (adView != null){
                        showFacebookNativeView(adView)

                        loading = false
                    }
                }

                override fun onAdClicked(ad: Ad) {
                    val bundle = Bundle()
                    MyApplication.getInstance()!!.EventRegister("FB_Native_MIDU_REQ_onAdClicked", bundle)


                }

                override fun onLoggingImpression(ad: Ad) {
                    val bundle = Bundle()
                    MyApplication.getInstance()!!.EventRegister("FB_Native_MIDU_REQ_onLoggingImpression", bundle)
                    Log.d("TagFBAD", "onLoggingImpression->")

                }

                override fun onMediaDownloaded(ad: Ad) {
                    Log.d("TagFBAD", "onMediaDownloaded")


                    val bundle = Bundle()
                    MyApplication.getInstance()!!
                        .EventRegister("FB_Native_MIDU_REQ_onMediaDownloaded", bundle)

                }

            }
            val loadAdConfig = fbNativeAd!!.buildLoadAdConfig().withAdListener(nativeAdListener).build()
            fbNativeAd!!.loadAd(loadAdConfig)
        } else {
            showFacebookNativeView(this)
        }
    }

    /**
     * Per-instance LevelPlay native ad: created by requestLevelPlayNative, replaced by the loaded
     * instance, cleared on impression.
     */
    private var levelPlayNativeAd: LevelPlayNativeAd? = null

    /**
     * Builds and loads a LevelPlay native ad with the fixed placement "DefaultNative"; slotKey is
     * the already resolved code, so the fallback does not read config again.
     */
    private fun requestLevelPlayNative(nativeFrameLayout: FrameLayout?, slotKey: String) {
        levelPlayNativeAd = LevelPlayNativeAd.Builder()
            .withPlacementName("DefaultNative")
            .withListener(object : LevelPlayNativeAdListener {
                override fun onAdLoaded(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?) {
                    Log.d("TagNative", "IS onAdLoaded->")
                    val bundle = Bundle()
                    MyApplication.getInstance()!!.EventRegister("REQ_IS_Source_Native_onAdLoaded", bundle)
                    isAdLoaded = true

                    // Keeps the instance handed to the callback, which showLevelPlayNativeView
                    // then reads.
                    levelPlayNativeAd = nativeAd
                    if (nativeFrameLayout != null){
                        showLevelPlayNativeView(nativeFrameLayout)
                        loading = false
                    }
                }

                override fun onAdLoadFailed(nativeAd: LevelPlayNativeAd?, ironSourceError: IronSourceError?) {
                    Log.d("TagNative", "IS onAdLoadFailed->" + ironSourceError!!.errorMessage)
                    val bundle = Bundle()
                    MyApplication.getInstance()!!.EventRegister("REQ_IS_Source_Native_onAdLoadFailed", bundle)
                    loading = false
                    // Codes "12", "19" and "23" go to AdMob native and "22" and "24" to Facebook
                    // native; for example "22" arrives here from AdMob and ends at Facebook.
                    when (slotKey) {
                        "12" -> {
                            try {
                                nativeFrameLayout!!.removeAllViews()
                                loadAdmobNative()
                            } catch (e: Exception) {
                                
                            }
                        }

                        "24","22" -> {
                            try {
                                nativeFrameLayout!!.removeAllViews()
                                loadFacebookNative()
                            } catch (e: Exception) {
                                
                            }
                        }

                        "19","23" -> {
                            try {
                                nativeFrameLayout!!.removeAllViews()
                                loadAdmobNative()
                            } catch (e: Exception) {
                                
                            }
                        }
                    }
                }

                override fun onAdClicked(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?) {
                    Log.d("TagNative", "onAdClicked")
                    val bundle = Bundle()
                    MyApplication.getInstance()!!.EventRegister("REQ_IS_Source_Native_onAdClicked", bundle)

                }

                override fun onAdImpression(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?) {
                    Log.d("TagNative", "onAdImpression")
                    val bundle = Bundle()
                    MyApplication.getInstance()!!.EventRegister("REQ_IS_Source_Native_onAdImpression", bundle)

                    loading = false
                    // Clearing on impression makes the next loadIronSourceNative request a fresh
                    // ad.
                    levelPlayNativeAd = null
                }
            })
            .withActivity(activity)
            .build()
        // The field was just assigned by build, so the dereference holds here; results arrive
        // through the listener above.
        levelPlayNativeAd!!.loadAd()
    }

    /**
     * Returns the last inflated native layout after detaching it from its parent, so a caller can
     * add it to another container without an IllegalStateException.
     */
    fun getView(): View? {
        if (nativeView.parent != null) (nativeView.parent as ViewGroup).removeView(nativeView)
        return nativeView
    }

    /**
     * Releases the cached IronSource layout; clearing the field makes the next IronSource load
     * create and initialise a new one.
     */
    fun destroyIronSourceBanner() {
        if (ironSourceBanner != null) {
            IronSource.destroyBanner(ironSourceBanner)
            ironSourceBanner = null
        }
    }

    /**
     * Registers the headline, body, CTA and icon views on the NativeAdView and fills them from the
     * ad; any exception, including a null ad, is printed and the view is left partly bound.
     */
    private fun bindAdmobNativeView(adView: NativeAdView, nativeAd: NativeAd?) {
        try {
            // The asset views must be registered before setNativeAd so the SDK can track clicks on
            // them.
            adView.headlineView = adView.findViewById(R.id.admob_ad_headline)
            adView.bodyView = adView.findViewById(R.id.admob_ad_body)
            adView.callToActionView = adView.findViewById(R.id.admob_ad_cta)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)

            (adView.headlineView as TextView).text = nativeAd!!.headline
            // Missing body or CTA is hidden with INVISIBLE, keeping its space, while a missing
            // icon uses GONE and collapses.
            if (nativeAd.body == null) {
                adView.bodyView!!.visibility = INVISIBLE
            } else {
                adView.bodyView!!.visibility = VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                adView.callToActionView!!.visibility = INVISIBLE
            } else {
                adView.callToActionView!!.visibility = VISIBLE
                (adView.callToActionView as Button).text = nativeAd.callToAction
            }
            if (nativeAd.icon == null) {
                adView.iconView!!.visibility = GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                adView.iconView!!.visibility = VISIBLE
            }

            // Called last so every asset view is already registered and filled when the ad is
            // attached.
            adView.setNativeAd(nativeAd)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Binds a Facebook native banner into an inflated NativeAdLayout: ad choices, text fields and
     * the clickable views.
     */
    private fun bindFacebookNativeView(nativeLayout: NativeAdLayout, nativeBannerAd: NativeBannerAd?) {
        try {
            // Unregistering first lets an already-registered ad be registered again on this new
            // layout.
            nativeBannerAd!!.unregisterView()

            val adChoicesContainer = nativeLayout.findViewById<LinearLayout>(R.id.ad_choices_container)
            // Any previous options view is removed so the container holds only this one.
            val adOptionsView = AdOptionsView(activity, nativeBannerAd, nativeLayout)
            adChoicesContainer.removeAllViews()
            adChoicesContainer.addView(adOptionsView, 0)

            // Set the Text.
            val nativeAdIcon = nativeLayout.findViewById<View>(R.id.native_icon_view) as MediaView
            val nativeAdTitle = nativeLayout.findViewById<View>(R.id.native_ad_title) as TextView
            val adCallToAction = nativeLayout.findViewById<View>(R.id.native_ad_call_to_action) as Button
            val sponsoredLabel = nativeLayout.findViewById<View>(R.id.native_ad_sponsored_label) as TextView
            val nativeAdSocialContext =
                nativeLayout.findViewById<View>(R.id.native_ad_social_context) as TextView

            adCallToAction.text = nativeBannerAd.getAdCallToAction()
            // INVISIBLE keeps the button's space when the ad has no call to action.
            adCallToAction.visibility =
                if (nativeBannerAd.hasCallToAction()) VISIBLE else INVISIBLE
            nativeAdTitle.text = nativeBannerAd.getAdvertiserName()
            nativeAdSocialContext.text = nativeBannerAd.getAdSocialContext()
            sponsoredLabel.text = nativeBannerAd.getSponsoredTranslation()

            // Register the Title and CTA button to listen for clicks.
            val clickableViews = ArrayList<View>()
            clickableViews.add(nativeAdTitle)
            clickableViews.add(adCallToAction)
            // Only the title and CTA are clickable; the icon is passed as the media view for the
            // icon image.
            nativeBannerAd.registerViewForInteraction(nativeLayout, nativeAdIcon, clickableViews)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Binds a LevelPlay native ad into its layout, hiding title, advertiser and body when missing;
     * a null ad reaches nativeAd!! and is caught.
     */
    private fun bindLevelPlayNativeView(nativeLayout: com.ironsource.mediationsdk.ads.nativead.NativeAdLayout,
        nativeAd: LevelPlayNativeAd?) {
        try {
            val tvTitle = nativeLayout.findViewById<TextView>(R.id.is_ad_title)
            val tvAdvertiser = nativeLayout.findViewById<TextView>(R.id.is_ad_advertiser)
            val tvDescription = nativeLayout.findViewById<TextView>(R.id.is_ad_body)
            val ivIcon = nativeLayout.findViewById<ImageView>(R.id.ad_app_icon)
            val mediaView = nativeLayout.findViewById<LevelPlayMediaView>(R.id.is_ad_media)
            val ctaButton = nativeLayout.findViewById<Button>(R.id.is_ad_call_to_action)

            val title = nativeAd?.title
            Log.d("TagNative", "Title->$title")
            // A null field hides its TextView with GONE, so the layout collapses around it.
            title?.let {
                tvTitle.text = title
            } ?: run {
                tvTitle.visibility = GONE
            }

            val advertiser = nativeAd?.advertiser
            Log.d("TagNative", "advertiser->$advertiser")
            advertiser?.let {
                tvAdvertiser.text = advertiser
            } ?: run {
                tvAdvertiser.visibility = GONE
            }

            val body = nativeAd?.body
            Log.d("TagNative", "body->$body")
            body?.let {
                tvDescription.text = body
            } ?: run {
                tvDescription.visibility = GONE
            }

            // The CTA text is set even when null; the button is not hidden.
            val ctaText = nativeAd?.callToAction
            ctaButton.text = ctaText


            val icon = nativeAd?.icon
            // The icon is set only when both the icon and its drawable exist; otherwise the
            // layout's default image stays.
            icon?.let {
                if (icon.drawable != null) ivIcon.setImageDrawable(icon.drawable)
            }


            nativeLayout.setTitleView(tvTitle)
            nativeLayout.setIconView(ivIcon)
            nativeLayout.setMediaView(mediaView)
            nativeLayout.setCallToActionView(ctaButton)
            // Attached after every asset view is registered on the layout.
            nativeLayout.setNativeAd(nativeAd!!)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Inflates the AdMob native layout, binds the shared nativeAd and replaces the container's
     * children, which also removes any placeholder inside it.
     */
    private fun showAdmobNativeView(adView: FrameLayout) {

        // Inflating with a null parent leaves the view detached so it can be added to any
        // container below.
        nativeView = activity.layoutInflater.inflate(R.layout.admob_native_view, null) as NativeAdView
        bindAdmobNativeView(nativeView as NativeAdView, nativeAd)
        adView.removeAllViews()
        Log.d("TagFBAD", "AdmobNativeAdView")
        adView.addView(nativeView)
    }

    /**
     * Same pattern for Facebook: inflate, bind the shared fbNativeAd, then replace the container's
     * content.
     */
    private fun showFacebookNativeView(adView: FrameLayout) {
        Log.d("TagFBAD", "getFbNativeAdView")
        nativeView = activity.layoutInflater.inflate(R.layout.fb_banner_view, null) as NativeAdLayout
        bindFacebookNativeView(nativeView as NativeAdLayout, fbNativeAd)
        adView.removeAllViews()
        adView.addView(nativeView as NativeAdLayout)
    }

    /**
     * Same pattern for LevelPlay; the dereference of levelPlayNativeAd is outside any try block,
     * so a null ad throws to the caller.
     */
    private fun showLevelPlayNativeView(adView: FrameLayout) {
        nativeView = activity.layoutInflater.inflate(R.layout.is_native_view, null) as com.ironsource.mediationsdk.ads.nativead.NativeAdLayout

        val nativeAdView = nativeView as com.ironsource.mediationsdk.ads.nativead.NativeAdLayout
        bindLevelPlayNativeView(nativeAdView, levelPlayNativeAd!!)
        adView.removeAllViews()
        adView.addView(nativeView as com.ironsource.mediationsdk.ads.nativead.NativeAdLayout)
    }

    // Reads a remote config value, caching it locally and falling back to the cached copy when empty.
    private fun resolveConfigValue(key: String): String {
        // Every call hits the remote config first; the prefix makes the result a String for the
        // empty check.
        var bannerValue = "" + MyApplication.getInstance()!!.getRemoteString(key)
        val sharedPreferences = activity.getSharedPreferences(
            "custom_ads",
            Context.MODE_PRIVATE
        )
        // For example remote "" with stored "5" returns "5", and with nothing stored returns "".
        bannerValue = if (bannerValue.isEmpty()) sharedPreferences.getString(key, "").toString()
        else {
            // A non-empty remote value overwrites the stored copy under the same key, so the last
            // non-empty value survives later empty reads.
            sharedPreferences.edit().putString(key, bannerValue).apply()
            "" + bannerValue
        }
        AppDebugUtils.log(key + " banner value " + bannerValue)
        return bannerValue
    }
}
