/*
 * Shows the fourth and last onboarding screen of the second flow. Its native ad slot shows the ad
 * that OnBoardingFrag1 preloaded into the fourth-screen holder; subscribed users, or the
 * "native_onboarding_4_second" switch set to "off", get no ad. Next logs a click event and ends
 * the flow at IntroActivity with FROM "first", as the main onboarding does.
 */
package com.veldarix.voicescreenlock.onbordingscreensecondFlow

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.activity.IntroActivity
import com.veldarix.voicescreenlock.databinding.OnboardingFrag4Binding

class OnBoardingFrag4 : Fragment() {
    var binding: OnboardingFrag4Binding? = null

    private fun LoadNativeAds() {
        if (AdSDKPref.getInstance(requireActivity())!!.getString("voice_lock_sub_active", "0") == "1" ||
            AdSDKPref.getInstance(requireActivity())!!.getString("native_onboarding_4_second", "1").equals("off", ignoreCase = true)
        ) {
            binding!!.layoutAdNative.visibility = View.GONE
            binding!!.layouinclude.shimmerContainerNativeLarge.visibility = View.GONE
        } else {
            MyApplication.getInstance()!!.onBordingNativeAd4Second.observe(requireActivity()) { nativeAd: ApNativeAd? ->
                if (nativeAd != null) {
                    QtonzAd.getInstance().populateNativeAdView(
                        activity, nativeAd, binding!!.layoutAdNative,
                        binding!!.layouinclude.shimmerContainerNativeLarge
                    )
                } else {
                    binding!!.layoutAdNative.visibility = View.GONE
                    binding!!.layouinclude.shimmerContainerNativeLarge.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingFrag4Binding.inflate(layoutInflater)
        MyApplication.getInstance()!!.EventRegister("onboarding_4_second_view", Bundle())
        Log.e("EventRegister", "onboarding_4_second_view")
        LoadNativeAds()
        binding!!.btnNext.setOnClickListener { v: View? ->
            MyApplication.getInstance()!!.EventRegister("onboarding_4_second_click_next", Bundle())
            Log.e("EventRegister", "onboarding_4_second_click_next")
            startActivity(Intent(requireActivity(), IntroActivity::class.java).putExtra("FROM", "first"))
            requireActivity().finish()
        }
        return binding!!.root
    }
}
