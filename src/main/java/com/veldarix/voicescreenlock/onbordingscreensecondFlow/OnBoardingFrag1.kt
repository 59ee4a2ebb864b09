/*
 * Shows the first onboarding screen. When its view is created it logs a view event, fills its
 * native ad slot from a holder published by the application object, and starts loading the fourth
 * screen's ad into a second holder. Next logs a click and replaces this screen with the second one
 * on the back stack. Subscribed users skip both ads, and each ad is also skipped when its remote
 * switch reads "off".
 */
package com.veldarix.voicescreenlock.onbordingscreensecondFlow

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.OnboardingFrag1Binding
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.EPreferences
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import androidx.fragment.app.Fragment

class OnBoardingFrag1 : Fragment() {
    var binding: OnboardingFrag1Binding? = null
    lateinit var ePreferences: EPreferences

    /**
     * Ends in one of three ways. If the user is subscribed, or "native_onboarding_1_second" is
     * "off", the ad view and its shimmer are hidden at once. Otherwise the result waits on the
     * first-screen ad holder. A missing switch reads as "0", so the ad is shown by default.
     */
    private fun LoadNativeAds() {
        if (AdSDKPref.getInstance(requireActivity())!!.getString("voice_lock_sub_active","0")=="1")
        {
            binding!!.layoutAdNative.visibility = View.GONE
            binding!!.layouinclude.shimmerContainerNativeLarge.visibility=View.GONE
        }
        else
        {
            if (AdSDKPref.getInstance(requireActivity())!!.getString("native_onboarding_1_second","0")=="off") {
                binding!!.layoutAdNative.visibility = View.GONE
                binding!!.layouinclude.shimmerContainerNativeLarge.visibility=View.GONE
            }else{
                // This fragment's view is the lifecycle owner, so the callback is removed when the
                // view is destroyed, and it runs each time the holder delivers a value.
                MyApplication.getInstance()!!.onBordingNativeAd1Second.observe(viewLifecycleOwner) { nativeAd: ApNativeAd? ->
                    Log.e("ONBORDING", "==>" + nativeAd)
                    // A null value hides both the ad container and its shimmer placeholder, so the
                    // loading shimmer does not stay on screen.
                    if (nativeAd != null) {
                        QtonzAd.getInstance()
                            .populateNativeAdView(
                                activity,
                                nativeAd,
                                binding!!.layoutAdNative,
                                binding!!.layouinclude.shimmerContainerNativeLarge
                            )
                    } else {
                        binding!!.layoutAdNative.visibility = View.GONE
                        binding!!.layouinclude.shimmerContainerNativeLarge.visibility=View.GONE
                    }
                }
            }
        }
    }

    // Preloads the native ad for the fourth onboarding screen.
    private fun onBording4Preload() {
        // Subscribed users return here without setting the fourth-screen holder. Unlike the checks
        // in LoadNativeAds, the comparison ignores case.
        if (AdSDKPref.getInstance(context)!!.getString ("voice_lock_sub_active","0")
                .equals("1", ignoreCase = true)
        ) return
        // The switch defaults to "1", so the ad loads when the key is missing. Every other path
        // sets the holder: a loaded ad is stored, and a load failure, a show failure or the switch
        // being "off" store null, so the fourth screen always has a value to react to.
        if (!AdSDKPref.getInstance(activity)!!.getString("native_onboarding_4_second", "1")
                .equals("off", ignoreCase = true)
        ) {
            // Requests a native ad with the fourth-screen id and the large native layout. The
            // callbacks below deliver the result asynchronously into the shared holder.
            QtonzAd.getInstance().loadNativeAdResultCallback(
                activity, MyApplication.getNativeIdForOnBoarding4Second(), R.layout.native_large,
                object : AdCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                        Log.e("onBording1Preload", "onAdFailedToLoad")
                        super.onAdFailedToLoad(loadAdError)
                        MyApplication.getInstance()!!.onBordingNativeAd4Second.setValue(null)
                    }

                    override fun onAdFailedToShow(adError: AdError?) {
                        Log.e("onBording1Preload", "onAdFailedToShow")
                        super.onAdFailedToShow(adError)
                        MyApplication.getInstance()!!.onBordingNativeAd4Second.setValue(null)
                    }

                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        Log.e("onBording1Preload", "onNativeAdLoaded")
                        super.onNativeAdLoaded(nativeAd)
                        MyApplication.getInstance()!!.onBordingNativeAd4Second.setValue(nativeAd)
                    }
                })
        } else {
            Log.e("onBording1Preload", "else")
            MyApplication.getInstance()!!.onBordingNativeAd4Second.setValue(null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingFrag1Binding.inflate(layoutInflater)
        MyApplication.getInstance()!!.EventRegister("onboarding_1_second_view", Bundle())
        Log.e("EventRegister", "onboarding_1_second_view")
        // Both calls run in onCreateView, so when Back returns from the second screen and this
        // view is rebuilt, the ad is observed again and the fourth-screen ad is requested again.
        LoadNativeAds()
        onBording4Preload()
        binding!!.btnNext.setOnClickListener { v: View? ->
            MyApplication.getInstance()!!.EventRegister("onboarding_1_second_click_next", Bundle())
            Log.e("EventRegister", "onboarding_1_second_click_next")
            val fragment: Fragment = OnBoardingFrag2()
            val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            // The replacement goes into the activity's container and is added to the back stack,
            // so Back from the second screen returns here.
            fragmentTransaction.replace(R.id.fragment_container, fragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
        return binding!!.root
    }

}
