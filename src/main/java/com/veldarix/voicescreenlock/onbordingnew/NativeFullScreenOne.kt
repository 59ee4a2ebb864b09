/*
 * A fragment page in onboarding that shows a full-screen native ad, or its normal content when
 * there is no ad. Each resume calls showNativeAd. That method stops early when the stored
 * subscription flag is "1" or native_full_onboarding is false. Otherwise it observes a shared ad
 * LiveData in MyApplication and switches dataLyt and flAdNative visibility as the ad arrives or
 * turns null. The close button moves the onboarding pager forward one page.
 */
package com.veldarix.voicescreenlock.onbordingnew

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.databinding.StratfragmentFullCreenBinding
import com.veldarix.voicescreenlock.onbordingnew.fragment.LazyFragment
import com.dorletia.AdSDKPref

class NativeFullScreenOne : LazyFragment() {

    /**
     * Set in onCreateView; later uses dereference it with !!, so they assume the view exists.
     */
    private var binding: StratfragmentFullCreenBinding? = null

    private var wasResumed = false
    /**
     * Nothing here sets it true; when true, later RESUMED events log and return early.
     */
    var isHomeFragNativeAdisLoading = false
    /**
     * Makes the lifecycle observer ignore its first RESUMED event.
     */
    var isFirstResume = true

    private fun observeLifecycle() {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // targetState is RESUMED only for ON_RESUME and DESTROYED only for ON_DESTROY, so
                // all other events do nothing.
                if (event.targetState == Lifecycle.State.RESUMED) {
                    if (isFirstResume) {
                        isFirstResume = false
                        return
                    }

                    if (isHomeFragNativeAdisLoading) {
                        Log.w("tutorialNative4", "onStateChanged: NativeAdisLoading....")
                        return
                    } else {
                        Log.d("tutorialNative4", "onStateChanged: RESUMED loadNativeAd frag1")
                    }
                } else if (event.targetState == Lifecycle.State.DESTROYED) {
                    Log.d("boardingFrag1", "onStateChanged: DESTROYED")
                    // Detaches on destroy so this anonymous observer is not kept on the lifecycle.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StratfragmentFullCreenBinding.inflate(inflater, container, false)

        return binding!!.getRoot()
    }

    override fun onResume() {
        super.onResume()

        AppOpenManager.getInstance().disableAppResume()

        showNativeAd()

        if (!wasResumed) {
            wasResumed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated already runs on the main thread, so the observer is added at once, before
        // the first onResume.
        requireActivity().runOnUiThread {
            observeLifecycle()
        }
        binding!!.apply {
            ivAdClose.setOnClickListener {
                // The cast requires this fragment to be hosted by OnBordingActivity.
                val activity = requireActivity() as OnBordingActivity
                activity.binding.viewPager.currentItem += 1
            }
        }
    }

    fun showNativeAd() {

        Log.e("isLanchaeck","full screen one show")

        // A subscription value of "1" skips the ad path, so no observer is attached and visibility
        // stays as the layout sets it.
        if (AdSDKPref.getInstance(context)
                .getString("voice_lock_sub_active", "0") == "1"
        ) return

        // The default is false, so a missing setting also disables the ad.
        if (!AdSDKPref.getInstance(context).getBoolean("native_full_onboarding", false)) {
            Log.d("OnBoarFullScreen", "ad View Set 1")

            return
        }

        // Clears the previous subscription first, so repeated onResume calls do not stack
        // observers on the same LiveData.
        MyApplication.getInstance()!!.nativeOnBoardingFullScreenAd.removeObservers(viewLifecycleOwner)
        // If an ad was already posted, the new observer gets it as soon as the view owner is
        // active.
        MyApplication.getInstance()!!.nativeOnBoardingFullScreenAd.observe(
            viewLifecycleOwner, FunctionObserver { nativeAd ->

                if (nativeAd != null) {
                    Log.d("tutorialNative4", "showNativeAd Tutorial FullScreen")
                    // The ad replaces the page content: dataLyt is hidden and flAdNative is shown.
                    binding!!.dataLyt.visibility = View.GONE
                    binding!!.flAdNative.visibility = View.VISIBLE
                    QtonzAd.getInstance().populateNativeAdView(
                        requireActivity(), nativeAd,
                        binding!!.flAdNative, binding!!.includeShimmer.shimmerContainerBanner
                    )
                } else {
                    Log.d("tutorialNative4", "showNativeAd Tutorial FullScreen is null")
                    // A null value restores the content and hides the ad container.
                    binding!!.dataLyt.visibility = View.VISIBLE
                    binding!!.flAdNative.visibility = View.GONE
                }
            })
    }
}
