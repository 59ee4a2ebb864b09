/*
 * Shows a selectable list of languages, stores the picked code and list index in preferences, and
 * then either returns to SettingActivity or opens OnBordingActivity. The isFrom extra picks the
 * mode: "Setting" shows a back arrow, preselects the stored language and hides every ad slot. Any
 * other value runs the first-launch flow, which wires native ads from shared LiveData in
 * MyApplication into a large and a small slot and preloads ads for later onboarding screens.
 * onCreate runs init before addListener, and init resets the stored position to -1, so Next only
 * proceeds after a row is tapped in this session.
 */
package com.veldarix.voicescreenlock.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityLanguageBinding
import com.veldarix.voicescreenlock.databinding.RowLanguageBinding
import com.veldarix.voicescreenlock.interfaces.OnLanguageClickInterface
import com.veldarix.voicescreenlock.model.Language
import com.veldarix.voicescreenlock.onbordingnew.OnBordingActivity
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.EPreferences
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import java.util.Locale

/**
 * Implements OnLanguageClickInterface so the adapter can report its first row tap; the adapter
 * gets this activity both as its context and as its listener.
 */
class LanguageActivity : AppCompatActivity(), OnLanguageClickInterface {
    private lateinit var binding: ActivityLanguageBinding
    private lateinit var adapter: LanguageAdapter
    /**
     * Filled once in init by populateLanguageList and shared with the adapter; stored positions
     * are indices into this list after the device-language reorder.
     */
    lateinit var languageList: ArrayList<Language>

    /**
     * Index into languageList, with -1 meaning no choice. init sets it from the stored code for
     * preselection, and addListener later overwrites it from LANGUAGE_POSITION_1.
     */
    var languagePosition = -1
    /**
     * Stays true until the first row tap outside Setting mode; after that, onResume loads the
     * second top ad instead of the first pair.
     */
    var isFirstLanClicked = true
    /**
     * Mode flag from the intent, compared only against "Setting". When the extra is absent,
     * getStringExtra returns null and toString() turns it into the text "null", which takes the
     * first-launch path.
     */
    var isFrom = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window calls run in this order because setStatusBarColorAndFont sets
        // systemUiVisibility to 0 and FullScreencall assigns it again afterwards, so the
        // hide-navigation and immersive flags are what the legacy field ends up holding.
        hideNavigationBar(this)
        setStatusBarColorAndFont(this)
        binding = ActivityLanguageBinding.inflate(layoutInflater)

        setContentView(binding.root)

        isFrom = intent.getStringExtra("isFrom").toString()

        // In Setting mode back reopens SettingActivity and finishes this one. Otherwise
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, leaving the app instead of stepping back.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isFrom == "Setting") {
                        val intent = Intent(this@LanguageActivity, SettingActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        finishAffinity()
                    }
                }
            },
        )
        // appRunning stays true from here until onDestroy sets it false.
        MyApplication.getInstance().appRunning = true
        FullScreencall()
        MyApplication.getInstance().EventRegister("lfo_view", Bundle())

        // init must run before addListener: it resets LANGUAGE_POSITION_1 to -1, which addListener
        // then reads to decide the Next button colour.
        init()

        addListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getInstance().appRunning = false
    }

    /**
     * The adapter calls this only on the first tap of its lifetime. In Setting mode it hides all
     * four ad views again, after loadSecondAd has already run for the same tap; otherwise it only
     * records that a tap happened.
     */
    override fun onLanguageItemClick() {
        if (isFrom == "Setting") {
            binding.layoutAdNativeLarge.visibility = View.GONE
            binding.includeLarge.shimmerContainerNativeLarge.visibility = View.GONE
            binding.layoutAdNativeSmall.visibility = View.GONE
            binding.includeMedium.shimmerContainerNative.visibility = View.GONE
        } else {
            isFirstLanClicked = false
        }
    }

    /**
     * Runs after onCreate on first start and again whenever the user comes back, for example from
     * OnBordingActivity, which is started without finishing this one.
     */
    override fun onResume() {
        super.onResume()
        ActivityTracker.setCurrentActivity(this)
        if (isFrom.equals("Setting", ignoreCase = true)) {
            binding.layoutAdNativeLarge.visibility = View.GONE
            binding.includeLarge.shimmerContainerNativeLarge.visibility = View.GONE
            binding.layoutAdNativeSmall.visibility = View.GONE
            binding.includeMedium.shimmerContainerNative.visibility = View.GONE
        } else {
            // is_first_time_aoa_show is read with a default of true, so a fresh install takes this
            // branch. Before any tap the bottom and first top ads are observed; after a tap the
            // top slot switches to the second top ad.
            if (EPreferences.getInstance(this)!!.getPreferencesBoolean("is_first_time_aoa_show", true)) {
                Log.e("EventRegister", "lfo_first_view")
                Log.e("EventRegisterNew", "isFirstLanClicked $isFirstLanClicked")
                if (isFirstLanClicked) {
                    loadBottomNativeAd()
                    loadTopNativeAd()
                } else {
                    loadSecondTopNativeAd()
                    if (EPreferences.getInstance(this)!!.getPreferencesBoolean("is_first_lan_open", true)) {
                        Log.e("EventRegister", "lfo_first_view")
                    }
                }
            }
        }

        // App-open ads on resume are off for subscribers or when the remote flag says so
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0") == "1") {
            // The subscription string is checked first; enableAppResume is reached only when
            // neither string equals "1", including when both keep their "0" default.
            AppOpenManager.getInstance().disableAppResume()
        } else if (AdSDKPref.getInstance(this).getString("flow_open_app_resume", "0") == "1") {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }
    }

    /**
     * Sets up the screen for the current mode, preloads onboarding ads on a first launch, builds
     * and reorders languageList, finds the stored language's index and attaches the adapter.
     */
    private fun init() {
        val back = isFrom == "Setting"
        if (!back) {
            binding.ivBack.visibility = View.GONE
            binding.tvTitle.text = resources.getString(R.string.choose_languages)
        } else {
            binding.ivBack.visibility = View.VISIBLE
            binding.tvTitle.text = resources.getString(R.string.change_language)

            binding.layoutAdNativeLarge.visibility = View.GONE
            binding.includeLarge.shimmerContainerNativeLarge.visibility = View.GONE
            binding.layoutAdNativeSmall.visibility = View.GONE
            binding.includeMedium.shimmerContainerNative.visibility = View.GONE
        }

        // Clears the stored list index on every creation, so a choice from an earlier visit never
        // enables Next; only a tap in LanguageAdapter writes a new index.
        EPreferences.getInstance(this)
            ?.setPreferencesInt("LANGUAGE_POSITION_1", -1)

        if (isFrom.equals("Setting", ignoreCase = true)) {
            binding.layoutAdNativeLarge.visibility = View.GONE
            binding.includeLarge.shimmerContainerNativeLarge.visibility = View.GONE
            binding.layoutAdNativeSmall.visibility = View.GONE
            binding.includeMedium.shimmerContainerNative.visibility = View.GONE
        } else {
            // On a first launch this preloads ads for the onboarding screens into MyApplication's
            // LiveData; on later launches it only logs an event while is_second_lan_open reads as
            // true.
            if (EPreferences.getInstance(this)!!.getPreferencesBoolean("is_first_time_aoa_show", true)) {
                Log.e("EventRegister", "lfo_first_view")
                loadFirstFullScreenNativeAd()
                loadOnboardingNativeAd()
            } else {
                if (EPreferences.getInstance(this)!!.getPreferencesBoolean("is_second_lan_open", true)) {
                    MyApplication.getInstance().EventRegister("lfo_second_view", Bundle())
                    Log.e("EventRegister", "lfo_second_view")
                }
            }
        }

        val onboardingPosition =
            AdSDKPref.getInstance(this).getString("ui_language", "new1").equals("old", true)

        languageList = ArrayList()
        populateLanguageList()
        // LANGUAGE_CODE defaults to "en", which gives English (US)'s index, either 0 or 1
        // depending on the reorder. Example: device language "fr" with stored "fr" moves French to
        // index 1, so languagePosition becomes 1.
        for (i in languageList.indices) {
            if (EPreferences.getInstance(this)?.getPreferencesStr(
                    "LANGUAGE_CODE",
                    "en",
                ) ==
                languageList[i].languageCode
            ) {
                languagePosition = i
            }
        }

        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvLanguage.layoutManager = linearLayoutManager

        // Only Setting mode passes the found index, so the stored language shows as selected; the
        // first-launch list starts with nothing selected.
        adapter = LanguageAdapter(
            this,
            languageList,
            if (isFrom == "Setting") {
                languagePosition
            } else {
                -1
            },
            binding,
            this,
        )
        binding.rvLanguage.adapter = adapter
    }

    /**
     * Appends 29 entries in a fixed order, then moves the entry whose code equals the device
     * language to index 1. Locale.getDefault().language holds only the bare language code, so
     * region-tagged codes such as "en-gb", "pt-rBR" or "ar-rSA" never match and stay in place.
     */
    private fun populateLanguageList() {
        languageList.add(
            Language("English (US)", "en", R.drawable.english_us, false),
        )
        languageList.add(Language("English (UK)", "en-gb", R.drawable.ic_us, false))
        languageList.add(
            Language("Hindi (हिंदी)", "hi", R.drawable.ic_in, false),
        )
        languageList.add(
            Language(
                "Portuguese (Brasileiro)",
                "pt-rBR",
                R.drawable.img_lan_portuguese_brazil,
                false,
            ),
        )
        languageList.add(
            Language("German (Deutsch)", "de", R.drawable.ic_de, false),
        )
        languageList.add(
            Language("Portuguese (Português)", "pt", R.drawable.ic_pt, false),
        )
        languageList.add(
            Language("(Saudi Arabia)عربي", "ar-rSA", R.drawable.ic_sa, false),
        )
        languageList.add(
            Language("Italian (italiano)", "it", R.drawable.ic_it, false),
        )
        languageList.add(
            Language("(Oman)عربي", "ar-rOM", R.drawable.ic_oman, false),
        )
        languageList.add(
            Language("Bangla (বাংলা)", "bn", R.drawable.ic_bn, false),
        )
        languageList.add(
            Language("Indonesia (bahasa Indonesia)", "in", R.drawable.ic_indo, false),
        )
        languageList.add(
            Language("Spanish (Española)", "es", R.drawable.ic_es, false),
        )
        languageList.add(
            Language("(Tunisia)عربي", "ar-rTN", R.drawable.ic_tunisha, false),
        )
        languageList.add(
            Language("Marathi (मराठी)", "mr", R.drawable.ic_mr, false),
        )
        languageList.add(
            Language("Tegulu (తెలుగు)", "te", R.drawable.ic_te, false),
        )
        languageList.add(
            Language("Tamil (தமிழ்)", "ta", R.drawable.ic_ta, false),
        )
        languageList.add(
            Language("Turkish (Türkçe)", "tr", R.drawable.ic_tr, false),
        )
        languageList.add(
            Language("Russian (Русский)", "ru", R.drawable.ic_ru, false),
        )
        languageList.add(
            Language("French (Français)", "fr", R.drawable.ic_fr, false),
        )
        languageList.add(Language("Chinese (中国人)", "zh", R.drawable.ic_cn, false))
        languageList.add(
            Language("Korean (대한민국 사람)", "ko", R.drawable.ic_ko, false),
        )
        languageList.add(
            Language("Japanese (日本語)", "ja", R.drawable.ic_ja, false),
        )
        languageList.add(
            Language("Vietnamese (Tiếng Việt)", "vi", R.drawable.ic_vi, false),
        )
        languageList.add(
            Language(
                "Thai (คนไทย)",
                "th",
                R.drawable.ic_th,
                false,
            ),
        )
        languageList.add(
            Language("Dutch (Nederlands)", "nl", R.drawable.ic_nl, false),
        )
        languageList.add(
            Language("Danish (dansk)", "da", R.drawable.ic_danish, false),
        )
        languageList.add(
            Language("Irish (Gaeilge)", "ga", R.drawable.ic_irish, false),
        )
        languageList.add(Language("Polish (polski)", "pl", R.drawable.ic_polish, false))
        languageList.add(Language("Zulu", "zu", R.drawable.ic_zulu, false))

        val languageCode = Locale.getDefault().language
        Log.e("deviceLanguage", "=> $languageCode")

        // The first match wins. Example: device "fr" finds French at index 18, removes it and
        // inserts it at 1, shifting English (UK) through Russian down one place. Device "en" finds
        // English (US) at 0, so it ends up at 1, swapping places with English (UK).
        var matchingIndex = -1
        for (i in languageList.indices) {
            if (languageList[i].languageCode == languageCode) {
                matchingIndex = i
                break
            }
        }

        // If a language with a matching code is found, move it to the second position
        if (matchingIndex != -1) {
            // removeAt runs before add, so index 1 refers to the shortened list; with no match the
            // declared order is kept.
            val matchingLanguage = languageList.removeAt(matchingIndex)
            languageList.add(1, matchingLanguage)
        }
    }

    /**
     * The back arrow only finishes this activity and is visible only in Setting mode.
     */
    private fun addListener() {
        binding.ivBack.setOnClickListener { view ->

            finish()
        }
        // This is read right after init wrote -1 under the same key, so the colour change below
        // normally waits for the adapter, which sets the same colour on every tap.
        languagePosition =
            EPreferences.getInstance(this)?.getPreferencesInt(
                "LANGUAGE_POSITION_1",
                -1,
            )
                ?: -1
        Log.e("SELECTED_LAN", "" + languagePosition)
        if (languagePosition != -1) {
            binding.btnNext.setTextColor(resources.getColor(R.color.txt_next70))
        }

        // The index is re-read from preferences because only the adapter writes it. With -1 the
        // user gets a toast and stays here; otherwise setLanguage runs before either navigation
        // starts.
        binding.btnNext.setOnClickListener { view ->
            MyApplication.getInstance()!!.EventRegister("lfo_click_next", Bundle())
            languagePosition =
                EPreferences.getInstance(this)
                    ?.getPreferencesInt("LANGUAGE_POSITION_1", -1)
                    ?: -1
            if (languagePosition != -1) {
                Log.e("TAG", "languageCode: " + EPreferences.getInstance(this)?.getPreferencesStr("LANGUAGE_CODE", "en"))
                Log.e(
                    "tagCheckLan",
                    "==>2" + EPreferences.getInstance(this)!!.getPreferencesBoolean("is_second_lan_open", true),
                )
                MyApplication.getInstance()?.setLanguage(this)
                // Setting mode finishes this activity after opening SettingActivity, while the
                // first-launch path leaves it on the back stack.
                if (isFrom == "Setting") {
                    val intent = Intent(this, SettingActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    openOnBoarding()
                }
            } else {
                Toast.makeText(this, getString(R.string.please_select_language), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Preloads a full-screen native ad into MyApplication.nativeOnBoardingFullScreenAd for a later
     * screen; nothing here displays it. Subscribers return without touching the LiveData, the
     * native_full_onboarding flag must be true, and native_full1 set to "off" posts null so
     * observers treat the slot as empty.
     */
    private fun loadFirstFullScreenNativeAd() {
        Log.d("AdsLoading", "preload first Full Screen Native")

        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0") == "1") return

        Log.d("NativeAdForStart", "LoadNativeStartScreen ")

        if (!AdSDKPref.getInstance(this).getBoolean("native_full_onboarding", false)) {
            Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
            return
        }

        if (AdSDKPref.getInstance(this).getString("native_full1", "1") == "off") {
            MyApplication.getInstance()!!.nativeOnBoardingFullScreenAd.postValue(null)
        } else {
            Log.e("isLanchaeck", "preload Native full one")
            // Two unit IDs are passed, the High one first, plus the full-screen layout. A click
            // starts a fresh load so the LiveData receives a new ad, and a failure posts null.
            // postValue delivers on the main thread later, whichever thread the callback runs on.
            QtonzAd.getInstance().loadNativePriorityAlternate(
                this,
                MyApplication.NativeIdForFullScreenOneHigh,
                MyApplication.NativeIdForFullScreenOne,
                R.layout.custom_native_full_screen_new_ui,
                object : AdCallback() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        loadFirstFullScreenNativeAd()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                        super.onAdFailedToLoad(loadAdError)
                        Log.d("loadFullScreenNativeAd", "loadFullScreenNativeAd: onAdFailedToLoad" + loadAdError!!.message)
                        MyApplication.getInstance()!!.nativeOnBoardingFullScreenAd.postValue(null)
                    }

                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        Log.d("loadFullScreenNativeAd", "loadFullScreenNativeAd: onNativeAdLoaded")
                        MyApplication.getInstance()!!.nativeOnBoardingFullScreenAd.postValue(nativeAd)
                    }
                },
            )
        }
    }

    /**
     * The ad loaders below share one pattern: a subscriber ("1" in voice_lock_sub_active) or a
     * remote value of "off" hides the slot and its shimmer, and any other value observes shared
     * LiveData with this activity as lifecycle owner, so a value already held is delivered once it
     * is started and delivery stops when it is destroyed.
     */
    private fun loadBottomNativeAd() {
        Log.e("isLanchaeck", "loadNativeOne bottom")

        val isOnboardingAdsAvailable = AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1", ignoreCase = true)
        // isOnboardingAdsAvailable is true when the subscription string is "1", and that case
        // hides the large slot.
        if (isOnboardingAdsAvailable) {
            // Hide the layout if ads are not available
            binding.layoutAdNativeLarge.visibility = View.GONE
            binding.includeLarge.shimmerContainerNativeLarge.visibility = View.GONE
        } else {
            // Check if ad should be shown
            if (AdSDKPref.getInstance(this).getString("native_language_1", "0") == "off") {
                // Ad is turned off
                binding.layoutAdNativeLarge.visibility = View.GONE
                binding.includeLarge.shimmerContainerNativeLarge.visibility = View.GONE
            } else {
                // Observe native ad and show when available
                MyApplication.getInstance()!!.nativeAdsLanguage.observe(this) { nativeAd ->
                    showLargeNativeAd(this, nativeAd)
                }
            }
        }
    }

    /**
     * Fills the large slot from the ad, passing its shimmer container along; a null value, which
     * the loaders post to mean no ad, hides both views instead.
     */
    private fun showLargeNativeAd(
        activity: LanguageActivity,
        nativeAd: ApNativeAd?,
    ) {
        if (nativeAd != null) {
            QtonzAd.getInstance().populateNativeAdView(
                activity,
                nativeAd,
                activity.binding.layoutAdNativeLarge,
                activity.binding.includeLarge.shimmerContainerNativeLarge,
            )
        } else {
            activity.binding.layoutAdNativeLarge.visibility = View.GONE
            activity.binding.includeLarge.shimmerContainerNativeLarge.visibility = View.GONE
        }
    }

    /**
     * Same checks as loadBottomNativeAd, applied to the small top slot, fed by
     * nativeAdsLanguageOneTop and switched by native_language_top.
     */
    private fun loadTopNativeAd() {
        Log.e("isLanchaeck", "loadNativeOneTop")

        val isOnboardingAdsAvailable = AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1", ignoreCase = true)
        if (isOnboardingAdsAvailable) {
            // Hide the layout if ads are not available
            binding.layoutAdNativeSmall.visibility = View.GONE
            binding.includeMedium.shimmerContainerNative.visibility = View.GONE
        } else {
            // Check if ad should be shown
            if (AdSDKPref.getInstance(this).getString("native_language_top", "0") == "off") {
                // Ad is turned off
                binding.layoutAdNativeSmall.visibility = View.GONE
                binding.includeMedium.shimmerContainerNative.visibility = View.GONE
            } else {
                MyApplication.getInstance()!!.nativeAdsLanguageOneTop.observe(this) { nativeAd ->
                    showSmallNativeAd(this, nativeAd)
                }
            }
        }
    }

    private fun showSmallNativeAd(
        activity: LanguageActivity,
        nativeAd: ApNativeAd?,
    ) {
        if (nativeAd != null) {
            Log.d("AdsLoading", "loadNativeOneTop: $nativeAd")
            QtonzAd.getInstance().populateNativeAdView(
                activity,
                nativeAd,
                activity.binding.layoutAdNativeSmall,
                activity.binding.includeMedium.shimmerContainerNative,
            )
        } else {
            activity.binding.layoutAdNativeSmall.visibility = View.GONE
            activity.binding.includeMedium.shimmerContainerNative.visibility = View.GONE
        }
    }

    /**
     * Used once a row has been tapped outside Setting mode; it shares the native_language_top
     * switch with loadTopNativeAd but observes nativeAdsLanguageOneTwoTop.
     */
    private fun loadSecondTopNativeAd() {
        Log.e("isLanchaeck", "loadNativeTwoTop called ")
        val isOnboardingAdsAvailable = AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1", ignoreCase = true)

        if (isOnboardingAdsAvailable) {
            // Hide the layout if ads are not available
            binding.layoutAdNativeSmall.visibility = View.GONE
            binding.includeMedium.shimmerContainerNative.visibility = View.GONE
        } else {
            // Check if ad should be shown
            if (AdSDKPref.getInstance(this).getString("native_language_top", "0") == "off") {
                // Ad is turned off
                binding.layoutAdNativeSmall.visibility = View.GONE
                binding.includeMedium.shimmerContainerNative.visibility = View.GONE
            } else {
                // Observe the second top native ad
                MyApplication.getInstance()!!.nativeAdsLanguageOneTwoTop.observe(this) { nativeAd ->
                    showSecondSmallNativeAd(this, nativeAd)
                }
            }
        }
    }

    /**
     * Targets the same views as showSmallNativeAd, so whichever LiveData delivers last decides
     * what the top slot shows.
     */
    private fun showSecondSmallNativeAd(
        activity: LanguageActivity,
        nativeAd: ApNativeAd?,
    ) {
        if (nativeAd != null) {
            Log.d("AdsLoading", "loadNativeTwoTop: $nativeAd")
            QtonzAd.getInstance().populateNativeAdView(
                activity,
                nativeAd,
                activity.binding.layoutAdNativeSmall,
                activity.binding.includeMedium.shimmerContainerNative,
            )
        } else {
            activity.binding.layoutAdNativeSmall.visibility = View.GONE
            activity.binding.includeMedium.shimmerContainerNative.visibility = View.GONE
        }
    }

    /**
     * Fills the large slot for the ad observed by loadSecondAd, or hides it on null.
     */
    private fun showSecondLargeNativeAd(
        activity: LanguageActivity,
        nativeAd: ApNativeAd?,
    ) {
        if (nativeAd != null) {
            QtonzAd.getInstance().populateNativeAdView(
                activity,
                nativeAd,
                activity.binding.layoutAdNativeLarge,
                activity.binding.includeLarge.shimmerContainerNativeLarge,
            )
        } else {
            activity.binding.layoutAdNativeLarge.visibility = View.GONE
            activity.binding.includeLarge.shimmerContainerNativeLarge.visibility = View.GONE
        }
    }

    /**
     * Marks the first language visit as done before leaving; this activity is not finished, so
     * returning from onboarding runs onResume here again.
     */
    private fun openOnBoarding() {
        EPreferences.getInstance(this)!!
            .setPreferencesBoolean("is_first_lan_open", false)

        val intent = Intent(this, OnBordingActivity::class.java)
        startActivity(intent)
    }

    /**
     * Preloads the first onboarding screen's native ad into MyApplication.onBordingNativeAd1.
     * Subscribers return without writing, and native_onboarding_1 set to "off" stores null.
     */
    private fun loadOnboardingNativeAd() {
        Log.e("AdsLoading", "nativeOnboarding1High")

        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1", ignoreCase = true)) return

        if (AdSDKPref.getInstance(this).getString("native_onboarding_1", "0") == "off") {
            MyApplication.getInstance()!!.onBordingNativeAd1.value = null
        } else {
            Log.e("isLanchaeck", "preload native onb")
            // Unlike the full-screen loader, this writes with setValue, which LiveData allows only
            // on the main thread, so these callbacks must arrive there. A click reloads, and both
            // load and show failures clear the value to null.
            QtonzAd.getInstance().loadNativePriorityAlternate(
                this,
                MyApplication.nativeOnboarding1High,
                MyApplication.nativeIdForOnBoardingOne,
                R.layout.native_ad_layout_medium_second_phase7,
                object : AdCallback() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        loadOnboardingNativeAd()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                        super.onAdFailedToLoad(loadAdError)
                        MyApplication.getInstance()!!.onBordingNativeAd1.value = null
                    }

                    override fun onAdFailedToShow(adError: AdError?) {
                        super.onAdFailedToShow(adError)
                        MyApplication.getInstance()!!.onBordingNativeAd1.value = null
                    }

                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        MyApplication.getInstance()!!.onBordingNativeAd1.value = nativeAd
                    }
                },
            )
        }
    }

    /**
     * Assigns, rather than adds to, the legacy UI flags: the navigation bar is hidden and returns
     * only briefly after a swipe, replacing whatever setStatusBarColorAndFont left.
     */
    fun FullScreencall() {
        val decorView = window.decorView
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * On Android 11 and later the compat insets controller hides the navigation bar; older
     * versions get the same legacy flags as FullScreencall.
     */
    fun hideNavigationBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController = ViewCompat.getWindowInsetsController(activity.window.decorView)
            windowInsetsController?.let {
                // Transient bars let a swipe show the navigation bar for a moment without undoing
                // the hide.
                it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                it.hide(WindowInsetsCompat.Type.navigationBars())

                // Read the navigation bar insets regardless of visibility
                activity.window.decorView.rootWindowInsets?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())

                // Let the window fit system windows
                activity.window.setDecorFitsSystemWindows(true)
            }
        } else {
            // For older versions, fall back to deprecated method
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * LanguageAdapter calls this on its first tap through a cast of its context, so the adapter
     * must be built with a LanguageActivity. It points the large slot at nativeAdsLanguage2 under
     * the native_language_2 switch; any observer added by loadBottomNativeAd stays attached, so
     * both LiveData can fill the slot.
     */
    fun loadSecondAd() {
        Log.d("isLanchaeck", "loadSecondAd Bottom: called")

        val isOnboardingAdsAvailable = AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1", ignoreCase = true)
        if (isOnboardingAdsAvailable) {
            // Hide the layout if ads are not available
            binding.layoutAdNativeLarge.visibility = View.GONE
            binding.includeLarge.shimmerContainerNativeLarge.visibility = View.GONE
        } else {
            // Check if ad should be shown
            if (AdSDKPref.getInstance(this).getString("native_language_2", "0") == "off") {
                // Ad is turned off
                binding.layoutAdNativeLarge.visibility = View.GONE
                binding.includeLarge.shimmerContainerNativeLarge.visibility = View.GONE
            } else {
                MyApplication.getInstance()!!.nativeAdsLanguage2.observe(this) { nativeAd ->
                    showSecondLargeNativeAd(this, nativeAd)
                }
            }
        }
    }

    /**
     * Colours the status bar with R.color.language_top; setting systemUiVisibility to 0 also drops
     * any light-status-bar flag, so status icons use the default light colour.
     */
    fun setStatusBarColorAndFont(activity: Activity) {
        activity.window.statusBarColor = activity.getColor(R.color.language_top)
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility = 0
    }

    /**
     * A tap stores the row's code under LANGUAGE_CODE and its index under LANGUAGE_POSITION_1,
     * marks the row selected and, on the first tap only, triggers loadSecondAd and the listener.
     * It also recolours the activity's Next button through bindingMain.
     */
    class LanguageAdapter(
        private val context: Context,
        private val languageList: ArrayList<Language>,
        private var selectedPosition: Int,
        private val bindingMain: ActivityLanguageBinding,
        private val listener: OnLanguageClickInterface,
    ) : RecyclerView.Adapter<LanguageAdapter.ItemHolder>() {
        /**
         * Gate for the one-time work on the first tap; it lives as long as the adapter, which init
         * creates once per activity instance.
         */
        var isLangugeSelected: Boolean = false

        override fun getItemCount(): Int {
            return languageList.size
        }

        /**
         * The lint warning is suppressed because position is captured in the click lambdas; the
         * list never changes after the adapter is built, so a bind-time position still names the
         * right entry when tapped.
         */
        @SuppressLint("RecyclerView")
        override fun onBindViewHolder(
            holder: ItemHolder,
            position: Int,
        ) {
            val language: Language = languageList[position]
            holder.binding.imgLanguageFlag.setImageResource(language.image)
            holder.binding.tvLanguageName.text = language.name
            // All rows are rebound after each tap, so only the selectedPosition row shows the
            // selected icon, and none while it is -1.
            if (selectedPosition == position) {
                holder.binding.rbLanguage.setImageResource(R.drawable.ic_tongal_button)
            } else {
                holder.binding.rbLanguage.setImageResource(R.drawable.ic_checkbox)
            }

            // Example: tapping row 3 stores its code and 3, sets selectedPosition to 3, and on a
            // first tap calls loadSecondAd and then onLanguageItemClick before rebinding.
            holder.itemView.setOnClickListener { view ->
                bindingMain.btnNext.setTextColor(context.resources.getColor(R.color.txt_next70))
                EPreferences.getInstance(context)
                    ?.setPreferencesStr(
                        "LANGUAGE_CODE",
                        languageList[position].languageCode,
                    )
                EPreferences.getInstance(context)
                    ?.setPreferencesInt("LANGUAGE_POSITION_1", position)
                selectedPosition = position
                // loadSecondAd runs before onLanguageItemClick, so in Setting mode the listener
                // hides the ad views after any immediate fill from a new observer.
                if (!isLangugeSelected) {
                    (context as LanguageActivity).loadSecondAd()
                    isLangugeSelected = true
                    listener.onLanguageItemClick()
                }

                // A full rebind is needed because both the old and the new selected rows change
                // icon.
                notifyDataSetChanged()
            }

            // The indicator icon has its own listener, running the same steps as the row click
            // above.
            holder.binding.rbLanguage.setOnClickListener { view ->
                bindingMain.btnNext.setTextColor(context.resources.getColor(R.color.txt_next70))
                EPreferences.getInstance(context)
                    ?.setPreferencesStr(
                        "LANGUAGE_CODE",
                        languageList[position].languageCode,
                    )
                EPreferences.getInstance(context)
                    ?.setPreferencesInt("LANGUAGE_POSITION_1", position)
                selectedPosition = position
                if (!isLangugeSelected) {
                    (context as LanguageActivity).loadSecondAd()
                    isLangugeSelected = true
                    listener.onLanguageItemClick()
                }
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ItemHolder {
            // attachToParent is false because RecyclerView adds the row view itself.
            val binding: RowLanguageBinding =
                RowLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemHolder(binding)
        }

        /**
         * Holds the row binding so onBindViewHolder reaches the flag, name and indicator views
         * directly.
         */
        inner class ItemHolder(var binding: RowLanguageBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
