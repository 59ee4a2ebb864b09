/*
 * Shows the first onboarding page. On view creation it logs an onboarding_1_view event and styles
 * the continue button from the ui_onboarding preference. It then fills the native-ad container
 * from the ad that MyApplication holds for this page, and calls LoadNativeOnBoardTwo for the next
 * page. Tapping continue logs a click event and replaces this page with OnBoardingFragment2, using
 * slide animations. This page goes on the back stack, so pressing back returns here and creates
 * the view again.
 */
package com.veldarix.voicescreenlock.fragment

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
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.FragmentOnBoarding1Binding
import com.dorletia.AdSDKPref

class OnBoardingFragment1 : Fragment() {

    private lateinit var binding: FragmentOnBoarding1Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentOnBoarding1Binding.inflate(layoutInflater)

        // Any value other than "old", compared ignoring case, gets the transparent tint. This
        // includes the default "new1" used when the key is unset.
        val isOldUI = AdSDKPref.getInstance(requireContext()).getString("ui_onboarding","new1").equals("old",true)
        if (!isOldUI) {
            binding.btnContinue.backgroundTintList = ContextCompat.getColorStateList(this.requireContext(), android.R.color.transparent)
        }

        MyApplication.instance!!.EventRegister("onboarding_1_view", Bundle())

        LoadNativeAds()
        // This is called on every view creation, so returning here with back calls it again.
        MyApplication.instance!!.LoadNativeOnBoardTwo()

        addListener()
        return binding.root

    }

    private fun addListener() {
        binding.btnContinue.setOnClickListener {
            MyApplication.instance!!.EventRegister("onboarding_1_click_next", Bundle())
            val toFragment = OnBoardingFragment2()
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            // The four animations cover enter and exit on the forward move and on the pop, so
            // pressing back plays the pop pair.
            transaction.setCustomAnimations(
                R.anim.fragment_enter,
                R.anim.fragment_exit,
                R.anim.fragment_pop_enter,
                R.anim.fragment_pop_exit
            )
            transaction.replace(R.id.fragment_container, toFragment)
            // Add the new fragment to the back stack
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * There are three outcomes. If voice_lock_sub_active is "1", the container and its shimmer are
     * both hidden. If native_onboarding_1 is "off", only the container is hidden and the shimmer
     * stays. Otherwise the container is passed to MyApplication with setRlOnBoardOne and is filled
     * with the loaded ad when one is ready.
     */
    fun LoadNativeAds(){
        var isVip = AdSDKPref.getInstance(context).getString("voice_lock_sub_active","0").equals("1")
        if (isVip) {
            binding.rlNativeAdsContainerForCardTheme.visibility = View.GONE
            binding.shimmerContainerBanner.visibility = View.GONE
        } else {
            val isNativeAdOff = AdSDKPref.getInstance(context).getString("native_onboarding_1","0").equals("off")
            if (isNativeAdOff) {
                binding.rlNativeAdsContainerForCardTheme.visibility = View.GONE
            } else {
                MyApplication.instance!!.setRlOnBoardOne(binding.rlNativeAdsContainerForCardTheme)
                // The ad counts as ready only when nativeOnBoardOne is non-null and the loaded
                // flag is exactly true. A null flag also takes this branch, where the container is
                // only handed over through setRlNativeAdsContainerForTheme.
                if (MyApplication.instance!!.nativeOnBoardOne == null || MyApplication.instance!!.isNativeAdsLoadedForOnBoardOne != true) {
                    MyApplication.instance!!.setRlNativeAdsContainerForTheme(binding.rlNativeAdsContainerForCardTheme)
                    Log.d("OnBoardingDesignOne", "ad View Not Set 1")
                } else {
                    val adView: View =
                        MyApplication.instance!!.nativeOnBoardOne!!.getInativeAdObjForThemeList()
                    if (binding.rlNativeAdsContainerForCardTheme != null) {
                        // The ad view is attached after 100 ms on the main looper. If it still has
                        // a parent, it is detached first, because addView throws for a view that
                        // already has one.
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.rlNativeAdsContainerForCardTheme.visibility = View.VISIBLE
                            if (adView.parent != null) {
                                Log.d("OnBoardingDesignOne", "ad View Set")
                                (adView.parent as ViewGroup).removeView(adView)
                            }
                            Log.d("OnBoardingDesignOne", "ad View Set one")

                            // Clearing the container first keeps it to a single child when this
                            // runs again after a back navigation.
                            binding.rlNativeAdsContainerForCardTheme.removeAllViews()
                            binding.rlNativeAdsContainerForCardTheme.addView(adView)
                        }, 100)
                    } else {
                        Log.d("OnBoardingDesignOne", "ad View Not Set")
                        binding.rlNativeAdsContainerForCardTheme.visibility = View.GONE
                        binding.shimmerContainerBanner.visibility = View.GONE
                    }
                }
            }
        }
    }

}
