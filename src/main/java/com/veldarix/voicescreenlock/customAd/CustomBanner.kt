/*
 * Shows a single banner or native ad inside a FrameLayout, picking the ad network and format from
 * a numeric code held in remote config under the key stored in adType. setup stores the activity
 * and config keys, then calls loadBanner. loadBanner checks the purchase and debug gates, may size
 * the view and add an "Ads Loading..." placeholder, and then calls one load method. Each load
 * method reads its unit id through getConfigString, which caches remote values in shared
 * preferences. A success callback swaps the placeholder for the ad view, while most failure
 * callbacks re-read the same code and call another network's load method. Loaded native ads are
 * kept in fields so later calls can reshow them, and the companion's adWidth is shared by every
 * instance.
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
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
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
import r0.AdDebug
import r0.AdRequestBuilder
import z1.AppLogger
import z1.EPrefStore

/**
 * Both constructors cast the context to Activity, so this view must be created or inflated with an
 * Activity context, or the cast throws ClassCastException; setup can replace the activity
 * afterwards.
 */
class CustomBanner : FrameLayout {

    /**
     * Used for display metrics, layout inflation, the shared-preferences cache and every SDK call.
     * It is set by the constructors and overwritten by setup.
     */
    private lateinit var activity: Activity
    /**
     * Holds a config key, not the code itself: getConfigString(adType) yields the numeric code
     * that chooses the first network and the fallbacks. Failure callbacks dereference it with !!,
     * so setup must have run before any load.
     */
    private var adType: String? = null
    /**
     * These four fields are config keys too; the real unit ids are looked up through
     * getConfigString when each load method runs.
     */
    private var bannerAdmob: String? = null
    private var nativeAdmob: String? = null
    private var bannerFacebook: String? = null
    private var nativeFacebook: String? = null

    /**
     * The placeholder is created only in loadBanner's sizing branch, so it can stay null; load
     * methods check for null before re-parenting it.
     */
    var textView: TextView? = null
    var ePref: EPrefStore? = null

    private var loading = false
    /**
     * Set true by the native load callbacks (AdMob, Facebook, LevelPlay) and never reset in this
     * class.
     */
    var adLoaded = false
    /**
     * When non-null, loadAdmobNative shows this ad again instead of requesting; onAdImpression
     * clears it so the next load fetches a fresh one.
     */
    private var admobNativeAd: NativeAd? = null
    /**
     * Assigned before the Facebook request completes and cleared only in onError, so while a
     * request is in flight loadFacebookNative takes the show path.
     */
    private var facebookNativeAd: com.facebook.ads.NativeAd? = null
    /**
     * Built in requestLevelPlayNative, replaced with the loaded instance in onAdLoaded, and
     * cleared on impression.
     */
    private var levelPlayNativeAd: LevelPlayNativeAd? = null
    /**
     * Shared by the standard and rectangle IronSource loaders. Non-null means a layout already
     * exists and is reloaded instead of created. It is cleared on screen dismissal and by
     * destroyIronSourceBanner.
     */
    private var ironSourceBanner: IronSourceBannerLayout? = null

    /**
     * Holds the last native layout inflated by a show method; reading it through view before any
     * native ad was shown throws UninitializedPropertyAccessException.
     */
    lateinit var nativeView: View

    /**
     * Computes the width once into the shared adWidth: widthPixels divided by density, minus
     * config.toPx(activity, 2f). Example: 1080 px at density 3.0 gives 360; if toPx returns 6,
     * adWidth is 354. The value is cached, so later instances and rotations reuse it.
     */
    private val adSize: AdSize
        get() {
            // adWidth lives in the companion, so this branch runs only for the first getter call
            // in the process, from either getter.
            if (adWidth == 0) {
                val display = activity.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                adWidth =
                    (outMetrics.widthPixels / outMetrics.density).toInt() - AdRequestBuilder.config.toPx(
                        activity,
                        2f
                    )
            }
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity,
                adWidth
            )
        }

    /**
     * Uses the same cached width as adSize but returns a Yandex sticky size; loadBanner also uses
     * its height to size the container for non-native codes.
     */
    private val adSizeYandexBanner: BannerAdSize
        get() {
            if (adWidth == 0) {
                val display = activity.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                adWidth =
                    (outMetrics.widthPixels / outMetrics.density).toInt() - AdRequestBuilder.config.toPx(
                        activity,
                        2f
                    )
            }
            return BannerAdSize.stickySize(activity, adWidth)
        }

    constructor(context: Context) : super(context) {
        activity = context as Activity
    }

    constructor(context: Context, atr: AttributeSet?) : super(
        context, atr
    ) {
        activity = context as Activity
    }

    /**
     * Must be called before loading, because adType and the unit-id keys stay null until then and
     * later code dereferences them with !!.
     */
    fun setup(
        activity: Activity,
        adType: String?,
        bannerAdmob: String?,
        nativeAdmob: String?,
        bannerFacebook: String?,
        nativeFacebook: String?
    ) {
        this.activity = activity
        this.adType = adType
        this.bannerAdmob = bannerAdmob
        this.nativeAdmob = nativeAdmob
        this.bannerFacebook = bannerFacebook
        this.nativeFacebook = nativeFacebook
        this.loadBanner()
    }

    /**
     * The load is skipped for purchased users, when AdDebug is disabled, or when isEmptyKey
     * reports the banner as hidden. Fallback callbacks call the per-network loaders directly and
     * bypass the first two checks.
     */
    fun loadBanner() {

        ePref = EPrefStore.obtain(context)
        if (ePref!!.isPurchased) return
        if (!AdDebug.isEnabled) return
        if (isEmptyKey) return

        // This code string drives everything below: "0" stops, and other values are matched
        // against the lists further down.
        val isAppKey = getConfigString(adType!!)
        val config = AdRequestBuilder.config

        // Only a non-empty value other than "0" under this key turns on padding, sizing and the
        // placeholder. Without it the view keeps its own size and textView may remain null.
        val adTypeRemoteKey = "" + getConfigString(config.adTypeRemoteKey())
        if (isAppKey == "0") return
        if (adTypeRemoteKey.isNotEmpty() && adTypeRemoteKey != "0") {
            AppLogger.log("TagTest", "Load Banner From Act If")
            try {

                // A non-numeric padding value throws NumberFormatException at toInt. The catch
                // below then skips the rest of the sizing, but the network call after the try
                // still runs.
                var adPadString = "" + getConfigString(config.paddingRemoteKey())
                var adPad = 0
                if (adPadString.isNotEmpty()) {
                    adPad = adPadString.toInt()
                }

                // Padding defaults to toPx of 2 dp and is replaced by the configured dp value when
                // one is present; the same value pads all four sides.
                var pad = config.toPx(activity, 2f)
                if (adPadString.isNotEmpty()) {
                    pad = config.toPx(activity, adPad.toFloat())
                }
                this.setPadding(pad, pad, pad, pad)

                // layoutParams is only present once the view has a parent; without one, the width
                // assignment throws and the catch skips sizing.
                val params = layoutParams
                params.width = FrameLayout.LayoutParams.MATCH_PARENT

                // Height in dp before padding: 250 for the rectangle code "10", 284 for every
                // native code, and otherwise the Yandex sticky banner height.
                var height = when (isAppKey) {
                    "10" -> 250f
                    "2", "4", "7", "8", "11", "12", "19", "20", "21", "22", "23", "24" -> {
                        284f
                    }

                    else -> {
                        adSizeYandexBanner.height.toFloat()
                    }
                }

                // Padding is added twice, once for the top and once for the bottom. Example: code
                // "2" with padding 5 gives 284 + 5 + 5 = 294 dp, which is then converted by toPx.
                height += adPad.toFloat() + adPad.toFloat()
                params.height = config.toPx(activity, height)

                // The placeholder fills the view until a success callback removes it, or until a
                // load method moves it into its native container.
                textView = TextView(activity)
                textView!!.layoutParams = FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                textView!!.text = "Ads Loading..."
                textView!!.visibility = VISIBLE
                textView!!.gravity = Gravity.CENTER
                textView!!.setTextColor(Color.BLACK)
                this.addView(textView)

                setLayoutParams(params)
                // The returned value is discarded; the call only fetches the extra key and, if
                // non-empty, caches it in preferences through getConfigString.
                if (isAppKey in listOf(
                        "2",
                        "4",
                        "7",
                        "8",
                        "10",
                        "11",
                        "12",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24"
                    )
                ) {
                    getConfigString(config.extraRemoteKey())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The configured ad type code selects which network and format is loaded first
        when (isAppKey) {
            "1", "5", "15", "16", "33", "36", "37" -> {
                // AdMob banner codes. On failure, 5 and 15 fall back to Facebook, 16 and 37 to
                // IronSource, and 33 and 36 to Yandex; code 1 has no fallback.
                loadAdmobBanner()
            }

            "2", "7", "21", "22" -> {
                // AdMob native codes. On failure, 7 moves to Facebook native and 22 to LevelPlay
                // native; 2 and 21 stop.
                loadAdmobNative()
            }

            "3", "6", "13", "14", "35" -> {
                // Facebook banner codes. On error, 6 and 14 move to AdMob, 13 to IronSource and 35
                // to Yandex; 3 stops.
                loadFacebookBanner()
            }

            "4", "8", "19", "20" -> {
                // Facebook native codes. On error, 8 and 20 move to AdMob native and 19 to
                // LevelPlay native; 4 stops.
                loadFacebookNative()
            }

            "9", "17", "18", "25", "34" -> {
                // IronSource banner codes. On failure, 17 and 25 move to AdMob, 18 to Facebook and
                // 34 to Yandex; 9 stops.
                loadIronSourceBanner()
            }

            "10" -> {
                // The rectangle loader's failure callback only clears the layout and starts no
                // fallback.
                loadIronSourceRectangleBanner()
            }

            "11", "12", "23", "24" -> {
                // The code itself is passed on, because the LevelPlay failure handler picks its
                // fallback by comparing against it.
                loadLevelPlayNative(isAppKey)
            }

            "26", "27", "28", "29", "30", "31", "32" -> {
                // Yandex codes. On failure, 27, 30, 31 and 32 move to AdMob, 28 to IronSource and
                // 29 to Facebook; 26 stops. Codes outside all these lists load nothing.
                loadYandexBanner()
            }
        }
    }

    /**
     * Reports hidden when the value under bannerHideKey is blank after trimming spaces and control
     * characters, or is "0". Because getConfigString returns an empty string when remote config is
     * disabled, that case also counts as hidden.
     */
    val isEmptyKey: Boolean
        get() {
            val bannerHideKey = getConfigString(AdRequestBuilder.config.bannerHideKey())
            val isAppKey = "" + bannerHideKey
            return isAppKey.trim { it <= ' ' }.isEmpty() || isAppKey == "0"
        }

    /**
     * Checks isEmptyKey again because the other networks' failure callbacks call this method
     * directly, without going through loadBanner.
     */
    private fun loadAdmobBanner() {
        Log.d("TagBanner", "Mob loadAdmobBannerAd")
        if (isEmptyKey) return
        try {
            val admobBannerId = getConfigString(bannerAdmob!!)

            val adView = AdView(activity)
            // The AdView is attached only in onAdLoaded, so a failed request never leaves an empty
            // ad view in the layout.
            adView.adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    MyApplication.instance!!.EventRegister(
                        "mob_banner_onAdClicked",
                        Bundle()
                    )
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("TagBanner", "Mob onAdFailedToLoad->" + adError.message)
                    MyApplication.instance!!.EventRegister(
                        "mob_banner_onAdFailedToLoad",
                        Bundle()
                    )
                    super.onAdFailedToLoad(adError)
                    loading = false

                    // Fall back to another network depending on the configured ad type
                    val bannerKey = adType!!
                    // Example chain for code "15": AdMob fails and Facebook loads; if Facebook
                    // also fails, its onError sees 15 and tries IronSource, whose failure handler
                    // has no case for 15, so the chain ends there.
                    val adTypeKey = getConfigString(bannerKey)
                    if (adTypeKey == "5") {
                        loadFacebookBanner()
                    } else when (adTypeKey) {
                        "14", "16", "30", "37" -> {
                            try {
                                loadIronSourceBanner()
                            } catch (e: Exception) {
                            }
                        }

                        "15", "17" -> {
                            try {
                                loadFacebookBanner()
                            } catch (e: Exception) {
                            }
                        }

                        "33", "36" -> {
                            loadYandexBanner()
                        }
                    }
                }

                override fun onAdLoaded() {
                    Log.d("TagBanner", "Mob onAdLoaded")
                    MyApplication.instance!!.EventRegister("mob_banner_onAdLoaded", Bundle())
                    // Removing the placeholder before adding the ad keeps the FrameLayout from
                    // drawing the text over the banner.
                    removeView(textView)
                    this@CustomBanner.addView(adView)
                }
            }

            // The size comes from the shared adaptive width. The unit id is applied only when
            // non-empty, so an empty config value leaves the view without an id when loadAd runs.
            adView.setAdSize(adSize)
            if (admobBannerId.isNotEmpty()) {
                adView.adUnitId = admobBannerId
            }

            // The request is sent only while AdDebug is enabled, the same gate loadBanner checks;
            // fallback calls from other networks are held to it here as well.
            if (AdDebug.isEnabled) {
                val adRequest = AdRequestBuilder().build()
                adView.loadAd(adRequest)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a 284 dp container and moves the placeholder into it. The configured id is replaced
     * by a fixed test unit when config.isTestMode is on.
     */
    private fun loadAdmobNative() {
        if (isEmptyKey) return
        val config = AdRequestBuilder.config
        val admobNativeId: String = if (config.isTestMode) {
            "ca-app-pub-3940256099942544/2247696110"
        } else {
            "" + getConfigString(nativeAdmob!!)
        }
        val frameLayout = FrameLayout(activity)
        frameLayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, config.toPx(activity, 284f)
        )

        try {
            // removeAllViews detaches textView from this view first; a view can have only one
            // parent, so adding it to frameLayout without that step would throw
            // IllegalStateException, which the empty catch would swallow.
            this.removeAllViews()
            if (textView != null) {
                frameLayout.addView(textView)
            }

            this.addView(frameLayout)
        } catch (e: Exception) {
        }

        // A cached ad is shown again without a network request; requestAdmobNative only runs when
        // none is held.
        if (admobNativeAd == null) {
            requestAdmobNative(frameLayout, admobNativeId)
        } else {
            showAdmobNative(frameLayout)
        }
    }

    /**
     * Loads a 50 dp tall Facebook banner; in test mode a fixed placement string is used instead of
     * the configured id.
     */
    private fun loadFacebookBanner() {
        if (isEmptyKey) return
        try {
            val admobBanner = if (AdRequestBuilder.config.isTestMode) {
                "YOUR_PLACEMENT_ID"
            } else {
                getConfigString(bannerFacebook!!)
            }
            Log.d("TagBanner", "FB Banner Id->$admobBanner")
            val adView = com.facebook.ads.AdView(
                activity, admobBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50
            )

            // onAdLoaded removes the placeholder and attaches the AdView; the AdView is never
            // attached on error, so a failure leaves the placeholder in place unless a fallback
            // replaces it.
            val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                override fun onError(ad: Ad?, adError: AdError?) {
                    Log.d("TagBanner", "FB onError->" + adError!!.errorMessage)
                    MyApplication.instance!!.EventRegister(
                        "fb_banner_onError",
                        Bundle()
                    )
                    loading = false

                    val bannerKey = adType!!
                    // Example for code "14": Facebook fails and AdMob loads; AdMob failing with 14
                    // then tries IronSource, whose handler has no case for 14, so nothing further
                    // is loaded.
                    val adTypeKey = getConfigString(bannerKey)
                    if (adTypeKey == "6") {
                        loadAdmobBanner()
                    } else when (adTypeKey) {
                        "13", "15" -> {
                            try {
                                loadIronSourceBanner()
                            } catch (e: Exception) {
                            }
                        }

                        "14", "18" -> {
                            try {
                                loadAdmobBanner()
                            } catch (e: Exception) {
                            }
                        }

                        "35" -> {
                            loadYandexBanner()
                        }
                    }
                }

                override fun onAdLoaded(ad: Ad?) {
                    MyApplication.instance!!.EventRegister("fb_banner_onAdLoaded", Bundle())

                    loading = false
                    removeView(textView)
                    this@CustomBanner.addView(adView)
                }

                override fun onAdClicked(ad: Ad?) {
                    MyApplication.instance!!.EventRegister(
                        "fb_banner_onAdClicked",
                        Bundle()
                    )
                }

                override fun onLoggingImpression(ad: Ad?) {
                    loading = false
                    MyApplication.instance!!.EventRegister(
                        "fb_banner_onLoggingImpression",
                        Bundle()
                    )
                }
            }
            val loadAdConfig = adView.buildLoadAdConfig().withAdListener(adListener).build()
            adView.loadAd(loadAdConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors loadAdmobNative: a 284 dp container holds the placeholder, and a held
     * facebookNativeAd is shown directly instead of being requested again.
     */
    private fun loadFacebookNative() {
        if (isEmptyKey) return

        val config = AdRequestBuilder.config

        val fbNativeId = if (config.isTestMode) {
            "YOUR_PLACEMENT_ID"
        } else {
            getConfigString(nativeFacebook!!)
        }
        val frameLayout = FrameLayout(activity)
        frameLayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, config.toPx(activity, 284f)
        )

        try {
            this.removeAllViews()
            if (textView != null) {
                frameLayout.addView(textView)
            }

            this.addView(frameLayout)
        } catch (e: Exception) {
        }

        if (facebookNativeAd == null) {
            requestFacebookNative(frameLayout, fbNativeId)
        } else {
            showFacebookNative(frameLayout)
        }
    }

    /**
     * Loads a standard IronSource banner behind the placeholder. The app key comes from config, or
     * from a fixed key in test mode, and an empty or "0" key stops the method before IronSource is
     * touched.
     */
    private fun loadIronSourceBanner() {
        Log.d("TagBanner", "Iron loadIronSourceBanner")
        AdDebug.log("loadIronSourceBanner call")
        if (isEmptyKey) return

        var isAppKey = getConfigString("ironsource_app_key")
        val config = AdRequestBuilder.config
        if (config.isTestMode) {
            isAppKey = "85460dcd"
        }
        AdDebug.log("loadIronSourceBanner isAppKey $isAppKey")

        val adRequest = DTBAdRequest()
        adRequest.setSizes(DTBAdSize(320, 50, "YOUR_AMAZON_SLOT_UUID"))
        adRequest.loadAd(object : DTBAdCallback {
            override fun onFailure(adError: com.amazon.device.ads.AdError) {
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
            }
        })

        // The key is checked only after the Amazon request is issued, so that request is made even
        // when IronSource is skipped.
        if (isAppKey.isEmpty() || isAppKey.trim() == "0") return

        // The first call creates the layout and attaches the listener. Later calls take the else
        // branch and reload the same layout, which keeps the listener set here.
        if (ironSourceBanner == null) {
            IronSource.init(activity, isAppKey.trim(), IronSource.AD_UNIT.BANNER)
            ironSourceBanner = IronSource.createBanner(activity, ISBannerSize.BANNER)
            AppLogger.log("TagTest", "Add TextView")
            // After clearing, the placeholder is re-added and the banner is inserted at index 0 at
            // MATCH_PARENT (-1) size, so the placeholder draws on top of the banner until
            // onBannerAdLoaded removes it.
            this.removeAllViews()

            if (textView != null) {
                AppLogger.log("TagTest", "Add TextView Not Null")

                this.addView(textView)

            }

            val bannerLayout = ironSourceBanner
            if (bannerLayout != null) {
                this.addView(bannerLayout, 0, LayoutParams(-1, -1))
                bannerLayout.bannerListener = object : BannerListener {
                    override fun onBannerAdClicked() {
                        AdDebug.log("IronSource onBannerAdClicked")
                        MyApplication.instance!!.EventRegister(
                            "IS_banner_onBannerAdClicked",
                            Bundle()
                        )
                    }

                    override fun onBannerAdLeftApplication() {
                        AdDebug.log("IronSource onBannerAdLeftApplication")
                        MyApplication.instance!!.EventRegister(
                            "IS_banner_onBannerAdLeftApplication",
                            Bundle()
                        )
                    }

                    override fun onBannerAdLoadFailed(error: IronSourceError) {
                        Log.d("TagBanner", "Iron onBannerAdLoadFailed->" + error.errorMessage)
                        AdDebug.log("IronSource onBannerAdLoadFailed $error")
                        MyApplication.instance!!.EventRegister(
                            "IS_banner_onBannerAdLoadFailed",
                            Bundle()
                        )
                        // Clears whatever the failed load left in the layout; the layout itself
                        // stays attached and remains in ironSourceBanner.
                        bannerLayout.removeAllViews()

                        val bannerKey = adType!!
                        val adTypeKey = getConfigString(bannerKey)
                        // Example for code "13": the Facebook banner fails and moves here; if
                        // IronSource then fails, 13 leads to AdMob, whose handler has no case for
                        // 13.
                        when (adTypeKey) {
                            "16", "18" -> {
                                try {
                                    loadFacebookBanner()
                                } catch (e: Exception) {
                                }
                            }

                            "13", "17", "25" -> {
                                try {
                                    loadAdmobBanner()
                                } catch (e: Exception) {
                                }
                            }

                            "34" -> {
                                try {
                                    loadYandexBanner()
                                } catch (e: Exception) {
                                }
                            }

                            else -> {}
                        }
                    }

                    override fun onBannerAdLoaded() {
                        Log.d("TagBanner", "Iron onBannerAdLoaded")
                        MyApplication.instance!!.EventRegister(
                            "IS_banner_onBannerAdLoaded",
                            Bundle()
                        )
                        AdDebug.log("onBannerAdLoaded")
                        AppLogger.log("TagTest", "Remove TextView Not Null")
                        if (textView != null) {
                            this@CustomBanner.removeView(textView)

                        }
                        // The listener has no visibility property of its own, so this sets the
                        // CustomBanner's visibility.
                        visibility = VISIBLE
                    }

                    override fun onBannerAdScreenDismissed() {
                        AdDebug.log("IronSource onBannerAdScreenDismissed")
                        // After destroyBanner the field is nulled, so the next IronSource load
                        // creates and initialises a fresh layout instead of reusing this one.
                        IronSource.destroyBanner(bannerLayout)
                        ironSourceBanner = null
                        MyApplication.instance!!.EventRegister(
                            "IS_banner_onBannerAdScreenDismissed",
                            Bundle()
                        )
                    }

                    override fun onBannerAdScreenPresented() {
                        AdDebug.log("IronSource onBannerAdScreenPresented")
                        MyApplication.instance!!.EventRegister(
                            "IS_banner_onBannerAdScreenPresented",
                            Bundle()
                        )
                    }
                }

                // A non-empty configured placement name is passed to IronSource; otherwise the
                // default placement is loaded.
                var placement = getConfigString("ironsource_banner_id")
                if (placement.isNotEmpty()) {
                    IronSource.loadBanner(bannerLayout, placement)
                } else {
                    IronSource.loadBanner(bannerLayout)
                }
            } else {
                AdDebug.log("IronSource createBanner returned null")
                return
            }
        } else {
            // Reuse path: the placeholder is not re-added here, so the old layout is shown while
            // it reloads.
            this.removeAllViews()
            this.addView(ironSourceBanner, 0, LayoutParams(-1, -1))
            var placement = getConfigString("ironsource_banner_id")
            if (placement.isNotEmpty()) {
                IronSource.loadBanner(ironSourceBanner, placement)
            } else {
                IronSource.loadBanner(ironSourceBanner)
            }
        }
    }

    /**
     * The LevelPlay init happens only with a usable key, but the container is built and the
     * request is scheduled either way.
     */
    private fun loadLevelPlayNative(adTypeKey: String) {
        if (isEmptyKey) return

        var isAppKey = getConfigString("ironsource_app_key")
        val config = AdRequestBuilder.config
        if (config.isTestMode) {
            isAppKey = "85460dcd"
        }
        if (isAppKey.isNotEmpty() && isAppKey.trim() != "0") {
            IronSource.init(activity, isAppKey)
        }

        val frameLayout = FrameLayout(activity)
        frameLayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, config.toPx(activity, 284f)
        )
        try {
            this.removeAllViews()
            if (textView != null) {
                frameLayout.addView(textView)
            }
            this.addView(frameLayout)

        } catch (e: Exception) {
        }

        // The request is posted to the main looper 1000 ms later, while the container and
        // placeholder are attached now; the delayed call uses the frameLayout created in this
        // call.
        if (levelPlayNativeAd == null) {
            Handler(Looper.getMainLooper()).postDelayed({
                requestLevelPlayNative(frameLayout, adTypeKey)
            }, 1000L)
        } else {
            showLevelPlayNative(frameLayout)
        }
    }

    /**
     * Same flow as loadIronSourceBanner with a RECTANGLE size, distinct analytics event names and
     * no fallback on failure. The whole body sits in a try with an empty catch.
     */
    private fun loadIronSourceRectangleBanner() {
        AdDebug.log("loadIronSourceBanner call")
        if (isEmptyKey) return

        var isAppKey = getConfigString("ironsource_app_key")
        val config = AdRequestBuilder.config
        if (config.isTestMode) {
            isAppKey = "85460dcd"
        }
        AdDebug.log("loadIronSourceBanner isAppKey $isAppKey")

        val adRequest2 = DTBAdRequest()
        adRequest2.setSizes(DTBAdSize(300, 250, "YOUR_AMAZON_SLOT_UUID"))
        adRequest2.loadAd(object : DTBAdCallback {
            override fun onFailure(adError: com.amazon.device.ads.AdError) {
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
            }
        })

        if (isAppKey.isEmpty() || isAppKey.trim() == "0") return
        try {
            // ironSourceBanner is shared with the standard loader, so if that loader already
            // created a layout, it is reused here as is, with the size it was created with.
            if (ironSourceBanner == null) {
                IronSource.init(activity, isAppKey.trim(), IronSource.AD_UNIT.BANNER)
                ironSourceBanner = IronSource.createBanner(activity, ISBannerSize.RECTANGLE)
                this.removeAllViews()
                if (textView != null) {
                    this.addView(textView)
                }
                val bannerLayout = ironSourceBanner
                if (bannerLayout != null) {
                    this.addView(bannerLayout, 0, LayoutParams(-1, -1))
                    bannerLayout.bannerListener = object : BannerListener {
                        override fun onBannerAdClicked() {
                            AdDebug.log("IronSource onBannerAdClicked")
                            MyApplication.instance!!.EventRegister(
                                "IS_Source_RectangleBanner_onBannerAdClicked",
                                Bundle()
                            )
                        }

                        override fun onBannerAdLeftApplication() {
                            AdDebug.log("IronSource onBannerAdLeftApplication")
                            MyApplication.instance!!.EventRegister(
                                "IS_Source_RectangleBanner_onBannerAdLeftApplication",
                                Bundle()
                            )
                        }

                        override fun onBannerAdLoadFailed(error: IronSourceError) {
                            AdDebug.log("IronSource onBannerAdLoadFailed $error")
                            MyApplication.instance!!.EventRegister(
                                "IS_Source_RectangleBanner_onBannerAdLoadFailed",
                                Bundle()
                            )
                            bannerLayout.removeAllViews()
                        }

                        override fun onBannerAdLoaded() {
                            AdDebug.log("onBannerAdLoaded")
                            MyApplication.instance!!.EventRegister(
                                "IS_Source_RectangleBanner_onBannerAdLoaded",
                                Bundle()
                            )
                            // The placeholder is removed and the view made visible on load; the
                            // banner already sits at index 0 from the add above.
                            this@CustomBanner.removeView(textView)
                            visibility = VISIBLE
                        }

                        override fun onBannerAdScreenDismissed() {
                            AdDebug.log("IronSource onBannerAdScreenDismissed")
                            MyApplication.instance!!.EventRegister(
                                "IS_Source_RectangleBanner_onBannerAdScreenDismissed",
                                Bundle()
                            )
                            IronSource.destroyBanner(bannerLayout)
                            ironSourceBanner = null
                        }

                        override fun onBannerAdScreenPresented() {
                            AdDebug.log("IronSource onBannerAdScreenPresented")
                            MyApplication.instance!!.EventRegister(
                                "IS_Source_RectangleBanner_onBannerAdScreenPresented",
                                Bundle()
                            )
                        }
                    }

                    var placement = getConfigString("ironsource_banner_id")
                    if (placement.isNotEmpty()) {
                        IronSource.loadBanner(bannerLayout, placement)
                    } else {
                        IronSource.loadBanner(bannerLayout)
                    }
                } else {
                    AdDebug.log("IronSource createBanner returned null")
                    return
                }
            } else {
                this.removeAllViews()
                this.addView(ironSourceBanner, 0, LayoutParams(-1, -1))
                var placement = getConfigString("ironsource_banner_id")
                if (placement.isNotEmpty()) {
                    IronSource.loadBanner(ironSourceBanner, placement)
                } else {
                    IronSource.loadBanner(ironSourceBanner)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The Yandex id comes from config, is replaced by a demo id in test mode, and falls back to a
     * fixed string when still empty; loadAd is called once the listener, size and id are set.
     */
    private fun loadYandexBanner() {
        Log.d("TagBanner", "loadYandexBanner")
        if (isEmptyKey) return

        try {
            var id = getConfigString("remote_yandex_banner_id")
            if (AdRequestBuilder.config.isTestMode) {
                id = "demo-banner-yandex"
            }
            if (id.isEmpty()) {
                id = "YOUR_YANDEX_BANNER_ID"
            }

            MyApplication.instance!!.EventRegister("yandex_banner_loadRequest", Bundle())
            val mAdView = BannerAdView(activity)
            mAdView.setBannerAdEventListener(object : BannerAdEventListener {
                override fun onAdLoaded() {
                    Log.d("TagBanner", "Yandex onAdLoaded")
                    MyApplication.instance!!.EventRegister("yandex_banner_onAdLoaded", Bundle())
                    // removeAllViews clears the placeholder and any earlier network's views before
                    // the Yandex view is attached.
                    this@CustomBanner.removeAllViews()
                    this@CustomBanner.addView(mAdView)
                }

                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                    Log.d("TagBanner", "Yandex onAdFailedToLoad->" + adRequestError.description)
                    MyApplication.instance!!.EventRegister(
                        "yandex_banner_onAdFailedToLoad",
                        Bundle()
                    )

                    val bannerKey = adType!!
                    when (getConfigString(bannerKey)) {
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

                        "27", "30", "31", "32" -> {
                            try {
                                loadAdmobBanner()
                            } catch (e: Exception) {
                            }
                        }

                        else -> {}
                    }
                }

                override fun onAdClicked() {}
                override fun onLeftApplication() {}
                override fun onReturnedToApplication() {}
                override fun onImpression(impressionData: ImpressionData?) {}
            })
            mAdView.setAdSize(adSizeYandexBanner)

            mAdView.setAdUnitId(id)
            mAdView.loadAd(AdRequest.Builder().build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The loaded ad is handed to the companion's onAdmobNativeLoaded along with this instance and
     * the container; when an ad is already held, the else branch shows it directly in this view
     * rather than in a container.
     */
    private fun requestAdmobNative(frameLayout: FrameLayout?, adId: String?) {
        if (admobNativeAd == null) {
            loading = true
            val banner = this
            val adLoader = AdLoader.Builder(activity, adId).forNativeAd { ad: NativeAd ->
                onAdmobNativeLoaded(
                    banner, frameLayout, ad
                )
            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    val remoteKey = AdRequestBuilder.config
                    // This calls setCustomBannerNative(null) only when this banner's config key
                    // equals config.currentAdType().
                    if (adType == remoteKey.currentAdType()) {
                        MyApplication.instance!!.setCustomBannerNative(null)
                    }
                    Log.d("TagNative", "Admob onAdFailedToLoad->" + adError.message)
                    MyApplication.instance!!.EventRegister(
                        "REQ_ADMOB_Native_onAdFailedToLoad",
                        Bundle()
                    )
                    Log.d("TagFBAD", "Admob onAdFailedToLoad")
                    loading = false
                    // Without an ad type there is no code to look up, so no fallback is attempted.
                    if (adType == null || adType!!.isEmpty()) {
                        return
                    }

                    val bannerKey = adType!!
                    val adTypeKey = getConfigString(bannerKey)
                    // Example for code "22": AdMob native fails here, LevelPlay gets code 22, and
                    // if it fails too, its handler tries Facebook native, whose handler has no
                    // case for 22.
                    when (adTypeKey) {
                        "7" -> {
                            // frameLayout is never null on this path, because loadAdmobNative
                            // always passes the container it built.
                            frameLayout!!.removeAllViews()
                            loadFacebookNative()
                        }

                        "20", "22" -> {
                            try {
                                frameLayout!!.removeAllViews()
                                val bKey = adType!!
                                loadLevelPlayNative(getConfigString(bKey))
                            } catch (e: Exception) {
                            }
                        }

                        "23" -> {
                            try {
                                frameLayout!!.removeAllViews()
                                loadFacebookNative()
                            } catch (e: Exception) {
                            }
                        }

                        else -> {}
                    }
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.d("TagFBAD", "onAdImpression")
                    MyApplication.instance!!.EventRegister(
                        "REQ_ADMOB_Native_onAdImpression",
                        Bundle()
                    )
                    // Clearing the ad on impression makes the next loadAdmobNative request a new
                    // ad rather than reshow this one.
                    admobNativeAd = null
                    loading = false
                }
            }).build()

            // The same AdDebug gate as the banner request: when disabled, the loader is built but
            // no request is made.
            if (AdDebug.isEnabled) {
                val adRequest = AdRequestBuilder().build()
                adLoader.loadAd(adRequest)
            }
        } else {
            showAdmobNative(this)
        }
    }

    /**
     * The NativeAd is stored before loading. A second call during the request therefore sees a
     * non-null field and takes the else branch, which calls showFacebookNative with this instance.
     */
    private fun requestFacebookNative(frameLayout: FrameLayout?, fBAdId: String?) {
        if (facebookNativeAd == null) {
            loading = true
            facebookNativeAd = com.facebook.ads.NativeAd(activity, fBAdId)

            val nativeAdListener: NativeAdListener = object : NativeAdListener {

                override fun onError(ad: Ad, adError: AdError) {
                    Log.d("TagNative", "FB onError->" + adError.errorMessage)
                    Log.d("TagFBAD", "onError->" + adError.errorMessage)
                    MyApplication.instance!!.EventRegister("REQ_FB_Native_onError", Bundle())

                    if (adType == AdRequestBuilder.config.currentAdType()) {
                        MyApplication.instance!!.setCustomBannerNative(null)
                    }

                    // Nulling the field lets the next loadFacebookNative start a new request
                    // rather than show the failed ad.
                    facebookNativeAd = null
                    val bannerKey = adType!!
                    // Example for code "19": Facebook native fails, LevelPlay gets 19, and if it
                    // fails, its handler moves to AdMob native, which has no case for 19.
                    when (getConfigString(bannerKey)) {
                        "8" -> {
                            loading = false
                            frameLayout!!.removeAllViews()
                            loadAdmobNative()
                        }

                        "19", "21" -> {
                            try {
                                frameLayout!!.removeAllViews()
                                val bKey = adType!!
                                loadLevelPlayNative(getConfigString(bKey))
                            } catch (e: Exception) {
                            }
                        }

                        "20", "24" -> {
                            try {
                                frameLayout!!.removeAllViews()
                                loadAdmobNative()
                            } catch (e: Exception) {
                            }
                        }

                        else -> {}
                    }
                }

                override fun onAdLoaded(ad: Ad) {
                    adLoaded = true
                    Log.d("TagNative", "FB onAdLoaded->")
                    Log.d("TagFBAD", "onAdLoaded->")
                    MyApplication.instance!!.EventRegister("REQ_FB_Native_onAdLoaded", Bundle())
                    // A null container means the ad is only kept; showing it then waits for a
                    // later loadFacebookNative.
                    if (frameLayout != null) {
                        showFacebookNative(frameLayout)
                        loading = false
                    }
                }

                override fun onAdClicked(ad: Ad) {
                    MyApplication.instance!!.EventRegister("REQ_FB_Native_onAdClicked", Bundle())
                }

                override fun onLoggingImpression(ad: Ad) {
                    Log.d("TagFBAD", "onLoggingImpression->")
                    MyApplication.instance!!.EventRegister(
                        "REQ_FB_Native_onLoggingImpression",
                        Bundle()
                    )
                }

                override fun onMediaDownloaded(ad: Ad) {
                    Log.d("TagFBAD", "onMediaDownloaded")
                    MyApplication.instance!!.EventRegister(
                        "REQ_FB_Native_onMediaDownloaded",
                        Bundle()
                    )
                }
            }

            val loadAdConfig = facebookNativeAd!!.buildLoadAdConfig()
                .withAdListener(nativeAdListener).build()
            facebookNativeAd!!.loadAd(loadAdConfig)
        } else {
            // This path fills the banner itself, since showFacebookNative clears and reuses
            // whatever FrameLayout it receives.
            showFacebookNative(this)
        }
    }

    /**
     * adId here is the ad-type code passed by loadLevelPlayNative, not a unit id; the placement
     * name is fixed to "DefaultNative".
     */
    private fun requestLevelPlayNative(frameLayout: FrameLayout?, adId: String?) {
        levelPlayNativeAd =
            LevelPlayNativeAd.Builder().withPlacementName("DefaultNative").withListener(object :
                LevelPlayNativeAdListener {
                override fun onAdClicked(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?) {
                    Log.d("TagNative", "onAdClicked")
                    MyApplication.instance!!.EventRegister(
                        "REQ_IS_Source_Native_onAdClicked",
                        Bundle()
                    )
                }

                override fun onAdImpression(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?) {
                    Log.d("TagNative", "onAdImpression")

                    MyApplication.instance!!.EventRegister(
                        "REQ_IS_Source_Native_onAdImpression",
                        Bundle()
                    )
                    loading = false
                    // Clearing the ad on impression sends the next loadLevelPlayNative call down
                    // the request path again.
                    levelPlayNativeAd = null

                }

                override fun onAdLoadFailed(nativeAd: LevelPlayNativeAd?, error: IronSourceError?) {
                    Log.d("TagNative", "IS onAdLoadFailed->" + error!!.errorMessage)

                    MyApplication.instance!!.EventRegister(
                        "REQ_IS_Source_Native_onAdLoadFailed",
                        Bundle()
                    )
                    loading = false

                    // Example for code "23": LevelPlay fails and AdMob native is tried; AdMob
                    // failing with 23 moves to Facebook native, which has no case for 23.
                    when (adId) {
                        "12", "19", "23" -> {
                            try {
                                frameLayout!!.removeAllViews()
                                loadAdmobNative()
                            } catch (e: Exception) {
                            }
                        }

                        "22", "24" -> {
                            try {
                                frameLayout!!.removeAllViews()
                                loadFacebookNative()
                            } catch (e: Exception) {
                            }
                        }

                        else -> {}
                    }

                }

                override fun onAdLoaded(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?) {
                    Log.d("TagNative", "IS onAdLoaded->")
                    MyApplication.instance!!.EventRegister(
                        "REQ_IS_Source_Native_onAdLoaded",
                        Bundle()
                    )
                    adLoaded = true
                    // The field is replaced with the instance from the callback before showing,
                    // because showLevelPlayNative reads the field rather than a parameter.
                    levelPlayNativeAd = nativeAd
                    if (frameLayout != null) {
                        showLevelPlayNative(frameLayout)
                        loading = false
                    }
                }
            }).withActivity(activity).build()
        // The builder's result was just assigned, so the !! holds at this point; the load then
        // runs asynchronously against the listener above.
        levelPlayNativeAd!!.loadAd()
    }

    /**
     * Detaches the last native layout from its current parent so the caller can add it to another
     * ViewGroup. It throws if no native ad was ever shown, because nativeView is lateinit.
     */
    val view: View
        get() {
            if (nativeView.parent != null) {
                (nativeView.parent as ViewGroup).removeView(nativeView)
            }
            return nativeView
        }

    /**
     * Releases the shared IronSource layout and nulls the field, so the next standard or rectangle
     * load creates and initialises a new layout.
     */
    fun destroyIronSourceBanner() {
        if (ironSourceBanner != null) {
            IronSource.destroyBanner(ironSourceBanner)
            ironSourceBanner = null
        }
    }

    companion object {
        /**
         * Shared by every CustomBanner in the process and only computed while still 0, so the
         * first width computed is reused by later instances.
         */
        private var adWidth = 0
        /**
         * Stores the ad on the given banner and shows it. With a null container the ad is kept and
         * loading stays true until a later impression or failure clears it.
         */
        private fun onAdmobNativeLoaded(
            customBanner: CustomBanner,
            frameLayout: FrameLayout?,
            nativeAd: NativeAd?
        ) {
            Log.d("TagNative", "Admob Loaded")
            customBanner.adLoaded = true
            customBanner.admobNativeAd = nativeAd
            if (frameLayout != null) {
                customBanner.showAdmobNative(frameLayout)
                customBanner.loading = false
            }
        }
    }

    /**
     * Registers headline, body, call-to-action, icon and media views on the NativeAdView and fills
     * them. setNativeAd runs last so the SDK sees the registered views.
     */
    private fun bindAdmobNativeView(nativeAd: NativeAdView, nativeAd1: NativeAd?) {
        try {
            val headline = nativeAd.findViewById<TextView>(R.id.tvAdTitle)
            nativeAd.headlineView = headline

            val body = nativeAd.findViewById<TextView>(R.id.tvAdBody)
            nativeAd.bodyView = body

            val callToAction = nativeAd.findViewById<Button>(R.id.btnAdAction)
            nativeAd.callToActionView = callToAction

            val icon = nativeAd.findViewById<ImageView>(R.id.ivAdImage)
            nativeAd.iconView = icon
            val mediaView = nativeAd.findViewById<MediaView>(R.id.ad_media)
            nativeAd.mediaView = mediaView
            (nativeAd.headlineView as TextView).text = nativeAd1!!.headline
            // mediaContent is asserted non-null; an ad without it throws here, the catch skips
            // setNativeAd, and the inflated layout is left unbound.
            nativeAd.mediaView!!.setMediaContent(nativeAd1.mediaContent!!)

            // A missing body or call-to-action becomes INVISIBLE and keeps its layout space, while
            // a missing icon becomes GONE and frees it.
            if (nativeAd1.body == null) {
                (nativeAd.bodyView!!).visibility = INVISIBLE
            } else {
                (nativeAd.bodyView!!).visibility = VISIBLE
                (nativeAd.bodyView as TextView).text = nativeAd1.body
            }

            if (nativeAd1.callToAction == null) {
                (nativeAd.callToActionView!!).visibility = INVISIBLE
            } else {
                (nativeAd.callToActionView!!).visibility = VISIBLE
                (nativeAd.callToActionView as Button).text = nativeAd1.callToAction
            }
            if (nativeAd1.icon == null) {
                (nativeAd.iconView!!).visibility = GONE
            } else {
                (nativeAd.iconView as ImageView).setImageDrawable(nativeAd1.icon!!.drawable)
                (nativeAd.iconView!!).visibility = VISIBLE
            }

            val videoController = nativeAd1.mediaContent!!.videoController
            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(object :
                    VideoController.VideoLifecycleCallbacks() {
                })
            }
            nativeAd.setNativeAd(nativeAd1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * unregisterView runs first so that an ad shown earlier in another layout, which happens when
     * it is reshown from the cached field, is detached before being registered again.
     */
    private fun bindFacebookNativeView(
        nativeAdView: NativeAdLayout,
        nativeAd: com.facebook.ads.NativeAd?
    ) {
        try {
            nativeAd!!.unregisterView()
            val adChoicesContainer = nativeAdView.findViewById<LinearLayout>(R.id.ad_choices_container)
            // The AdOptionsView is inserted at index 0 after clearing, so repeated binds never
            // stack more than one options view in the container.
            val adOptionsView = AdOptionsView(activity, nativeAd, nativeAdView)
            adChoicesContainer.removeAllViews()
            adChoicesContainer.addView(adOptionsView, 0)

            val tvAdTitle = nativeAdView.findViewById<TextView>(R.id.native_ad_title)

            val nativeAdCallToAction = nativeAdView.findViewById<Button>(R.id.native_ad_call_to_action)
            val adButton: Button = nativeAdCallToAction
            adButton.text = nativeAd.adCallToAction
            adButton.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE

            tvAdTitle.text = nativeAd.advertiserName

            val tvAdMessage = nativeAdView.findViewById<TextView>(R.id.native_ad_social_context)
            val tvSponsored = nativeAdView.findViewById<TextView>(R.id.native_ad_sponsored_label)

            tvAdMessage.text = nativeAd.adSocialContext
            tvSponsored.text = nativeAd.sponsoredTranslation

            // Only the title and the call-to-action button are passed as clickable; the media and
            // icon views are handed to the SDK separately.
            val clickableViews: MutableList<View> = ArrayList()
            clickableViews.add(tvAdTitle)
            clickableViews.add(adButton)

            val adIconView = nativeAdView.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_icon)
            val adMediaView = nativeAdView.findViewById<com.facebook.ads.MediaView>(R.id.ad_media)

            nativeAd.registerViewForInteraction(
                nativeAdView,
                adMediaView,
                adIconView,
                clickableViews
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Text fields with no value become GONE. The call-to-action text is set even when null, and
     * the icon is left untouched when there is no drawable.
     */
    private fun bindLevelPlayNativeView(
        nativeAdView: com.ironsource.mediationsdk.ads.nativead.NativeAdLayout,
        nativeAd: LevelPlayNativeAd?
    ) {
        try {
            val tvAdTitle = nativeAdView.findViewById<TextView>(R.id.tvNativeTitle)
            val tvAdvertiser = nativeAdView.findViewById<TextView>(R.id.tvAdvertiser)
            val tvAdMessage = nativeAdView.findViewById<TextView>(R.id.tvAdMessage)
            val ivAdImage = nativeAdView.findViewById<ImageView>(R.id.ivAdImage)
            val mediaView = nativeAdView.findViewById<LevelPlayMediaView>(R.id.ad_media)
            val btnAdAction = nativeAdView.findViewById<Button>(R.id.btnNativeAction)

            val title = nativeAd?.title
            Log.d("TagNative", "Title->" + title)
            if (title != null) {
                tvAdTitle.text = title
            } else {
                tvAdTitle.visibility = GONE
            }

            val advertiser = nativeAd?.advertiser
            Log.d("TagNative", "advertiser->" + advertiser)
            if (advertiser != null) {
                tvAdvertiser.text = advertiser
            } else {
                tvAdvertiser.visibility = GONE
            }

            val body = nativeAd?.body
            Log.d("TagNative", "body->" + body)
            if (body != null) {
                tvAdMessage.text = body
            } else {
                tvAdMessage.visibility = GONE
            }

            btnAdAction.text = nativeAd?.callToAction

            val nativeAdImage = nativeAd?.icon
            val drawable = nativeAdImage?.drawable
            if (drawable != null) {
                ivAdImage.setImageDrawable(drawable)
            }

            // The views are registered on the layout before setNativeAd; the !! on nativeAd throws
            // for a null ad, which the catch turns into a printed stack trace.
            nativeAdView.setTitleView(tvAdTitle)
            nativeAdView.iconView = ivAdImage
            nativeAdView.setMediaView(mediaView)
            nativeAdView.callToActionView = btnAdAction

            nativeAdView.setNativeAd(nativeAd!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call inflates a fresh layout with no parent, binds the held ad to it, and replaces the
     * container's content; nativeView then points to this newest layout.
     */
    private fun showFacebookNative(frameLayout: FrameLayout) {
        Log.d("TagFBAD", "getFbNativeAdView")
        nativeView =
            activity.layoutInflater.inflate(R.layout.layout_facebook_native_ad_view, null)
        bindFacebookNativeView(nativeView as NativeAdLayout, facebookNativeAd)
        frameLayout.removeAllViews()
        frameLayout.addView(nativeView as NativeAdLayout)
    }

    /**
     * If admobNativeAd is null, binding throws inside the catch, and an unbound layout is still
     * added to the container.
     */
    private fun showAdmobNative(frameLayout: FrameLayout) {
        nativeView =
            activity.layoutInflater.inflate(R.layout.layout_admob_native_ad_view, null)
        bindAdmobNativeView(nativeView as NativeAdView, admobNativeAd)
        frameLayout.removeAllViews()
        Log.d("TagFBAD", "AdmobNativeAdView")
        frameLayout.addView(nativeView as NativeAdView)
    }

    private fun showLevelPlayNative(frameLayout: FrameLayout) {
        nativeView =
            activity.layoutInflater.inflate(R.layout.layout_ironsource_native_ad_view, null)
        // This requires a held LevelPlay ad; both callers reach it only after levelPlayNativeAd
        // was set, or while it is non-null.
        bindLevelPlayNativeView(nativeView as com.ironsource.mediationsdk.ads.nativead.NativeAdLayout, levelPlayNativeAd!!)
        frameLayout.removeAllViews()
        frameLayout.addView(nativeView as com.ironsource.mediationsdk.ads.nativead.NativeAdLayout)
    }

    // Reads a remote config value, caching it locally and falling back to the cached copy when empty
    fun getConfigString(key: String): String {
        // With remote config disabled an empty string is returned before the cache is read, so
        // every caller treats the key as missing.
        if (MyApplication.isRemoteDisabled()) return ""
        var value = "" + MyApplication.instance!!.getRemoteString(key)

        // Values are cached in the "custom_ads" preferences file. A non-empty remote value
        // overwrites the cache, while an empty one returns the last cached value, so the remote
        // side cannot clear a cached key back to empty.
        val prefs = activity.getSharedPreferences("custom_ads", Context.MODE_PRIVATE)
        if (value.isEmpty()) {
            value = "${prefs.getString(key, "")}"
        } else {
            prefs.edit().putString(key, value).apply()
        }

        // Every lookup is logged through AdDebug.log with its key and resolved value.
        AdDebug.log("$key banner value $value")
        return value
    }


}
