/*
 * Shows the second onboarding page. On view creation it logs an onboarding_2_view event and styles
 * the continue button from the ui_onboarding preference. It then fills the native-ad container
 * from the ad that MyApplication holds for this page. Tapping continue logs a click event and
 * replaces this page with OnBoardingFragment3. This page goes on the back stack, so pressing back
 * returns here and runs the ad placement again.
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
import com.veldarix.voicescreenlock.databinding.FragmentOnBoarding2Binding
import com.dorletia.AdSDKPref

class OnBoardingFragment2 : Fragment() {

    private lateinit var binding: FragmentOnBoarding2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentOnBoarding2Binding.inflate(layoutInflater)

        // Only "old", compared ignoring case, keeps the button's tint. Any other value, including
        // the default "new1", makes it transparent.
        val isOldUI = AdSDKPref.getInstance(requireContext()).getString("ui_onboarding","new1").equals("old",true)
        if (!isOldUI) {
            binding.btnContinue.backgroundTintList = ContextCompat.getColorStateList(this.requireContext(), android.R.color.transparent)
        }

        MyApplication.instance!!.EventRegister("onboarding_2_view", Bundle())

        LoadNativeAds()
        addListener()
        return binding.root

    }

    private fun addListener() {
        binding.btnContinue.setOnClickListener {
            MyApplication.instance!!.EventRegister("onboarding_2_click_next", Bundle())
            val toFragment = OnBoardingFragment3()
            // The transaction uses the activity's fragment manager, so the next page goes into the
            // same fragment_container that holds this one.
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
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
     * If voice_lock_sub_active is "1", the container and its shimmer are both hidden. If
     * native_onboarding_2 is "off", only the container is hidden. Otherwise the loaded ad is
     * shown, or the container is handed to MyApplication. Unlike the first page, no setRlOnBoard
     * call is made here, and no load for the next page is requested.
     */
    fun LoadNativeAds(){
        var isVip =
            AdSDKPref.getInstance(context).getString("voice_lock_sub_active","0").equals("1")
        if (isVip) {
            binding.rlNativeAdsContainerForCardTheme.visibility = View.GONE
            binding.shimmerContainerBanner.visibility = View.GONE
        } else {
            val isNativeAdOff = AdSDKPref.getInstance(context).getString("native_onboarding_2","0").equals("off")
            if (isNativeAdOff) {
                binding.rlNativeAdsContainerForCardTheme.visibility = View.GONE
            } else {
                // An ad is treated as ready only when nativeOnBoardTwo is non-null and its loaded
                // flag is exactly true. Otherwise the container is only passed to
                // setRlNativeAdsContainerForTheme and stays as it is in the layout.
                if (MyApplication.instance!!.nativeOnBoardTwo == null || MyApplication.instance!!.isNativeAdsLoadedForOnBoardTwo != true) {
                    MyApplication.instance!!.setRlNativeAdsContainerForTheme(binding.rlNativeAdsContainerForCardTheme)
                    Log.d("OnBoardingDesignOne", "ad View Not Set 1")
                } else {
                    val adView: View =
                        MyApplication.instance!!.nativeOnBoardTwo!!.getInativeAdObjForThemeList()
                    if (binding.rlNativeAdsContainerForCardTheme != null) {
                        // After a 100 ms delay on the main looper, the container is made visible.
                        // The ad view is detached from any existing parent, because addView throws
                        // if the view already has one.
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.rlNativeAdsContainerForCardTheme.visibility = View.VISIBLE
                            if (adView.parent != null) {
                                Log.d("OnBoardingDesignOne", "ad View Set")
                                (adView.parent as ViewGroup).removeView(adView)
                            }
                            Log.d("OnBoardingDesignOne", "ad View Set one")

                            // Removing all views first means the container holds only this ad,
                            // even if the page is shown again.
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
