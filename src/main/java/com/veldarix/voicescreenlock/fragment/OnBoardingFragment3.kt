/*
 * Shows the third onboarding page and, on its finish button, ends onboarding and opens the main
 * menu. While the view is being built, it clears the finish button's tint unless the
 * "ui_onboarding" setting is "old", logs a view event and places a native ad. Ad placement first
 * checks AdSDKPref values for an active subscription and for the "native_onboarding_3" switch. It
 * then either attaches the ad view already held by the MyApplication instance or stores this
 * page's container on that instance.
 */
package com.veldarix.voicescreenlock.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.activity.MainMenuActivity
import com.veldarix.voicescreenlock.databinding.FragmentOnBoarding3Binding
import com.veldarix.voicescreenlock.utils.EPreferences
import com.dorletia.AdSDKPref

class OnBoardingFragment3 : Fragment() {
    private lateinit var binding: FragmentOnBoarding3Binding

    /**
     * Writes false to "is_first_time_1" before leaving, then finishes the host activity so that
     * Back from the main menu does not land on onboarding.
     */
    private fun openVoiceSetActivity() {
        val preferences = EPreferences.getInstance(requireContext())
        preferences!!.setPreferencesBoolean("is_first_time_1", false)
        startActivity(Intent(requireContext(), MainMenuActivity::class.java))
        requireActivity().finish()
    }

    /**
     * Hides the ad area, shows the ready ad, or hands the empty container to the application,
     * depending on subscription, remote switch and ad state.
     */
    fun LoadNativeAds() {
        var subscriptionActive = false
        // The subscription flag is a string, and only the exact value "1" counts as active; a
        // missing key reads "0", so ads are the default.
        if (AdSDKPref.getInstance(context).getString("voice_lock_sub_active", "0") == "1") {
            subscriptionActive = true
        }
        if (subscriptionActive) {
            binding.rlNativeAdsContainerForCardTheme.visibility = View.GONE
            binding.shimmerContainerBanner.visibility = View.GONE
        } else {
            // Only the exact string "off" disables this slot; the default "0" falls through to the
            // ad logic.
            if (AdSDKPref.getInstance(context).getString("native_onboarding_3", "0") == "off") {
                binding.rlNativeAdsContainerForCardTheme.visibility = View.GONE
                return
            }
            // Both an ad object and the loaded flag are needed; if either is missing, the
            // container is handed over instead.
            if (MyApplication.instance!!.nativeOnBoardThree != null && MyApplication.instance!!.isNativeAdsLoadedForOnBoardThree == true) {
                val inativeAdObj: View = MyApplication.instance!!.nativeOnBoardThree!!.getInativeAdObjForThemeList()
                if (binding.rlNativeAdsContainerForCardTheme != null) {
                    // The attachment runs on the main thread 100 ms later and reads binding at
                    // that moment.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // only show ad in the right time
                        binding.rlNativeAdsContainerForCardTheme.visibility = View.VISIBLE

                        // detach other ad if previous ad already attached with different view
                        if (inativeAdObj.parent != null) {
                            Log.d("OnBoardingDesignOne", "ad View Set")
                            (inativeAdObj.parent as ViewGroup).removeView(inativeAdObj)
                        }
                        Log.d("OnBoardingDesignOne", "ad View Set one")
                        // remove all previous ads and attach it with current ads object
                        binding.rlNativeAdsContainerForCardTheme.removeAllViews()
                        // addView throws if the view still has a parent, which is why the detach
                        // step above must run first.
                        binding.rlNativeAdsContainerForCardTheme.addView(inativeAdObj)
                    }, 100)
                } else {
                    Log.d("OnBoardingDesignOne", "ad View Not Set")
                    binding.rlNativeAdsContainerForCardTheme.visibility = View.GONE
                    binding.shimmerContainerBanner.visibility = View.GONE
                }
            } else {
                // No ready ad: the container is kept on the application instance and the shimmer
                // is left as it is.
                MyApplication.instance!!.rlNativeAdsContainerForTheme = binding.rlNativeAdsContainerForCardTheme
                Log.d("OnBoardingDesignOne", "ad View Not Set 1")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated from the fragment's own layoutInflater with no parent; binding must be set
        // before LoadNativeAds and addListener, which both use it.
        binding = FragmentOnBoarding3Binding.inflate(layoutInflater)


        // The value defaults to "new1". Any value other than "old", in any case, makes the tint
        // transparent; for example, "OLD" keeps the tint and "new1" clears it.
        val onboardingUIToChange = AdSDKPref.getInstance(requireContext()).getString("ui_onboarding", "new1")
        if (!onboardingUIToChange.equals("old",ignoreCase = true)) {
            binding.btnFinish.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), android.R.color.transparent);
        }
        MyApplication.instance!!.EventRegister("onboarding_3_view", Bundle())
        LoadNativeAds()
        addListener()
        return binding.root
    }

    private fun addListener() {
        binding.btnFinish.setOnClickListener {
            MyApplication.instance!!.EventRegister("onboarding_3_click_next", Bundle())
            openVoiceSetActivity()
        }
    }


}
