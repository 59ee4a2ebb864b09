/*
 * Shows the first onboarding page and, while it is open, starts loading a full-screen native ad
 * that is held for later use. On each resume it subscribes to an app-wide LiveData holding this
 * page's own native ad. When a value arrives it fills the ad container. It hides the container and
 * its shimmer instead when the user is a subscriber, when the ad is switched off by a preference,
 * or when the value is null. The preload posts its outcome to a second LiveData on MyApplication,
 * so whatever reads that ad gets it from there rather than from this fragment. The Next button
 * moves the host OnBordingActivity's ViewPager forward one page.
 */
package com.veldarix.voicescreenlock.onbordingnew.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.FragmentStart1Binding
import com.veldarix.voicescreenlock.onbordingnew.OnBordingActivity
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.EPreferences
import com.google.android.gms.ads.LoadAdError

class StartFragment_1 : Fragment() {

    var binding: FragmentStart1Binding? = null
    /**
     * Set to true once a non-null ad has been handed to the ad view; nothing in this class sets it
     * back to false.
     */
    var isNtiveadLoadedeSucess = false
    private var preferences: EPreferences? = null

    /**
     * Checks two string preferences in order. A subscriber flag of "1" hides the ad. Otherwise,
     * "native_onboarding_1" set to "off" hides it. Any other value, including the "0" default,
     * leads to observing the ad.
     */
    private fun observeNativeAd() {
        Log.e("isLanchaeck", "onb one show")
        if (AdSDKPref.getInstance(requireActivity())
                .getString("voice_lock_sub_active", "0") == "1"
        ) {
            binding!!.layoutAdNative.visibility = View.INVISIBLE
            binding!!.layouinclude.shimmerContainerNativeLarge.visibility = View.INVISIBLE
        } else {
            if (AdSDKPref.getInstance(requireActivity())
                    .getString("native_onboarding_1", "0") != "off"
            ) {
                // Runs on every onResume, so the earlier registration for the same view lifecycle
                // owner is removed first; without it each resume would add one more observer and
                // populate the view again for every value.
                MyApplication.instance!!.onBordingNativeAd1.removeObservers(viewLifecycleOwner)
                // A newly added observer receives the latest value already set, so an ad loaded
                // before this page appeared is shown straight away.
                MyApplication.instance!!.onBordingNativeAd1.observe(
                    viewLifecycleOwner, Observer { ad ->
                        populateNativeAd(this, ad)
                    })
            } else {
                binding!!.layoutAdNative.visibility = View.INVISIBLE
                binding!!.layouinclude.shimmerContainerNativeLarge.visibility = View.INVISIBLE

            }
        }

    }

    /**
     * Skips all loading for subscribers. Otherwise it needs the boolean "native_full_onboarding"
     * to be true and "native_full2" to be anything but "off". These are the same checks
     * StartFragment_3 uses to decide whether the pager moves on to one more page.
     */
    private fun preloadFullScreenNativeAdTwo() {
        Log.d("AdsLoading", "preload second Full Screen Native")

        if (AdSDKPref.getInstance(requireActivity())
                .getString("voice_lock_sub_active", "0") == "1"
        ) {
            return
        }



        Log.d("loadFullScreenNativeAdTwo", "LoadNativeStartScreen ")
        if (AdSDKPref.getInstance(requireActivity())
                .getBoolean("native_full_onboarding", false)
        ) {
            if (AdSDKPref.getInstance(requireActivity())
                    .getString("native_full2", "0") != "off"
            ) {
                Log.e("isLanchaeck", "preload Native full two")
                // Requests the ad with a high-priority unit id and a second id, into the
                // full-screen native layout; the outcome is reported only through the callbacks
                // below.
                QtonzAd.getInstance().loadNativePriorityAlternate(
                    requireActivity(),
                    MyApplication.nativeFullScreen2High,
                    MyApplication.NativeIdForFullScreenTwo,
                    R.layout.custom_native_full_screen_new_ui,
                    object : AdCallback() {
                        override fun onAdClicked() {
                            super.onAdClicked()
                            // After a click, a new load runs through the same preference checks
                            // and posts its own result to the shared LiveData.
                            preloadFullScreenNativeAdTwo()
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                            super.onAdFailedToLoad(loadAdError)
                            Log.d(
                                "loadFullScreenNativeAdTwo",
                                "loadFullScreenNativeAd: onAdFailedToLoad" + loadAdError!!.message
                            )
                            // Posting null on failure gives observers a value to react to, so they
                            // can hide the ad space instead of waiting; postValue delivers it on
                            // the main thread.
                            MyApplication.instance!!.nativeOnBoardingFullScreenAdTwo.postValue(null)

                        }

                        override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                            super.onNativeAdLoaded(nativeAd)
                            Log.d(
                                "loadFullScreenNativeAdTwo",
                                "loadFullScreenNativeAd: onNativeAdLoaded"
                            )
                            // The loaded ad replaces any earlier value held by the shared
                            // LiveData.
                            MyApplication.instance!!.nativeOnBoardingFullScreenAdTwo.postValue(
                                nativeAd
                            )

                        }
                    })
            } else {
                return
            }
        } else {
            Log.d("loadFullScreenNativeAdTwo", "Comman Int Ad Off")
        }

    }

    companion object {
        fun newInstance(param1: String?, param2: String?) =
            StartFragment_1().apply {
                arguments = Bundle().apply {

                }
            }

        @JvmStatic
        private fun onNextClicked(fragment: StartFragment_1, view: View) {
            // The host must be OnBordingActivity or the cast throws; from page 0 this sets
            // currentItem to 1.
            val viewPager = (fragment.requireActivity() as OnBordingActivity).binding.viewPager
            viewPager.currentItem = viewPager.currentItem + 1
        }

        @JvmStatic
        private fun populateNativeAd(fragment: StartFragment_1, apNativeAd: ApNativeAd?) {
            Log.e("ONBORDING", "==>${apNativeAd}")
            // A null value, as posted after a failed load, hides the container and shimmer; a real
            // ad is drawn into layoutAdNative, with the shimmer container passed to the same call.
            if (apNativeAd != null) {
                fragment.isNtiveadLoadedeSucess = true
                QtonzAd.getInstance()
                    .populateNativeAdView(fragment.activity, apNativeAd, fragment.binding!!.layoutAdNative, fragment.binding!!.layouinclude.shimmerContainerNativeLarge)
            } else {
                fragment.binding!!.layoutAdNative.visibility = View.INVISIBLE
                fragment.binding!!.layouinclude.shimmerContainerNativeLarge.visibility =
                    View.INVISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run { }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStart1Binding.inflate(layoutInflater);

        // Starts the preload when the view is created, so it runs again each time the view is
        // recreated.
        preloadFullScreenNativeAdTwo()
        Log.e("new_ui",AdSDKPref.getInstance(requireActivity()).getString("ui_onboarding","0") )

        binding!!.btnNext.setOnClickListener {
            onNextClicked(this, it)
        }
        preferences = EPreferences.getInstance(requireActivity())
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        observeNativeAd()
    }

    override fun onStart() {
        super.onStart()
        // Sent from onStart, so the event is logged each time the page becomes visible again, not
        // just once.
        MyApplication.instance!!.EventRegister("onboarding_1_view", Bundle())
        Log.e("EventRegister","StartFragment_1 --> onStart --> onboarding_1_view")
    }


}
