/*
 * Shows a full-screen native ad page in the newer onboarding flow, built on LazyFragment. Once the
 * view exists, it registers a lifecycle observer and right away tries to place an ad through
 * LoadNativeAds. LoadNativeAds is gated by the subscription string and the
 * "native_full_onboarding" boolean. It either attaches the ad view held by MyApplication after 100
 * ms or leaves the container on that instance. The observer ignores the first resume; on later
 * resumes with network and no load in progress, it marks a load as started and asks MyApplication
 * to load the full-screen ad. The observer removes itself on destroy.
 */
package com.veldarix.voicescreenlock.onbordingnew

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.databinding.Stratfragment4Binding
import com.veldarix.voicescreenlock.onbordingnew.fragment.LazyFragment
import com.veldarix.voicescreenlock.utils.FileUtils
import com.dorletia.AdSDKPref

class OnBoardingFullScreenAdFrag : LazyFragment() {

    /**
     * Set in onCreateView; every use goes through !!, so a call before the view is inflated
     * throws.
     */
    private var binding: Stratfragment4Binding? = null
    private var isLogged = false
    /**
     * Public flag; while true, resume events only log instead of starting another load.
     */
    var isHomeFragNativeAdisLoading = false
    /**
     * The first RESUMED event only clears this, because onViewCreated has already run
     * LoadNativeAds for the initial show.
     */
    var isFirstResume = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = Stratfragment4Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        if (!isLogged) {
            isLogged = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handleFragNativeAdLoading()
        LoadNativeAds()
    }

    private fun handleFragNativeAdLoading() {
        // Registered on the fragment's lifecycle, not the view's, so it keeps receiving events
        // until the fragment itself is destroyed.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // ON_RESUME targets RESUMED and ON_DESTROY targets DESTROYED; every other event is
                // ignored.
                if (event.targetState == Lifecycle.State.RESUMED) {
                    if (isFirstResume) {
                        // Example: first resume flips true to false and does nothing; a second
                        // resume with the flag still false and network up starts a load.
                        isFirstResume = !isFirstResume
                    } else if (isHomeFragNativeAdisLoading) {
                        Log.w("boardingFrag1", "onStateChanged: NativeAdisLoading....")

                    } else {
                        Log.d("boardingFrag1", "onStateChanged: RESUMED loadNativeAd frag1")

                        val activity = requireActivity()
                        // Without network nothing is set, so the next resume tries again.
                        if (FileUtils.isNetworkAvailable(activity)) {
                            isHomeFragNativeAdisLoading = true

                            // The container is stored on the application before the load call is
                            // made.
                            MyApplication.instance!!.rlNativeAdsContainerForThemeFullScreen =
                                binding!!.rlNativeAdsContainerForCardTheme

                            MyApplication.instance!!.LoadNativeOnBoardfullScreen()

                        }
                    }
                } else if (event.targetState == Lifecycle.State.DESTROYED) {
                    Log.d("boardingFrag1", "onStateChanged: DESTROYED")
                    // Detaching here stops the observer from firing again after destroy.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }


    /**
     * Same flow as the onboarding page ads, but the switch is a boolean and the shimmer sits
     * inside an included layout.
     */
    fun LoadNativeAds() {
        var subscriptionActive = false
        if (AdSDKPref.getInstance(context).getString("voice_lock_sub_active", "0") == "1") {
            subscriptionActive = true
        }
        if (subscriptionActive) {
            binding!!.rlNativeAdsContainerForCardTheme.visibility = View.GONE
            binding!!.includeShimmer.shimmerContainerBanner.visibility = View.GONE

        } else {

            // The key defaults to false, so this ad appears only when the preference is explicitly
            // true.
            if (!AdSDKPref.getInstance(context).getBoolean("native_full_onboarding", false)) {
                Log.d("OnBoarFullScreen", "ad View Set 1")
                binding!!.rlNativeAdsContainerForCardTheme.visibility = View.GONE
                return
            }else{
                Log.d("OnBoarFullScreen", "ad View Set 1")
                // The container is handed over as soon as the ad is enabled, before checking
                // whether an ad is ready; the else branch below repeats the same assignment.
                MyApplication.instance!!.rlNativeAdsContainerForThemeFullScreen = binding!!.rlNativeAdsContainerForCardTheme

            }

            // Both the ad object and its loaded flag must be present to attach immediately.
            if (MyApplication.instance!!.nativeOnBoardfullScreen != null && MyApplication.instance!!.isNativeAdsLoadedForOnBoardfullScreen == true) {

                val inativeAdObj: View = MyApplication.instance!!.nativeOnBoardfullScreen!!.getInativeAdObjForThemeList()
                if (binding!!.rlNativeAdsContainerForCardTheme != null) {
                    // Runs on the main thread after 100 ms, using binding as it is at that time.
                    Handler(Looper.getMainLooper()).postDelayed({
                        Log.d("OnBoarFullScreen", "ad View Set 1")

                        // only show ad in the right time
                        binding!!.rlNativeAdsContainerForCardTheme.visibility = View.VISIBLE

                        // detach other ad if previous ad already attached with different view
                        if (inativeAdObj.parent != null) {
                            Log.d("OnBoarFullScreen", "ad View Set")
                            (inativeAdObj.parent as ViewGroup).removeView(inativeAdObj)
                        }
                        Log.d("OnBoarFullScreen", "ad View Set one")
                        // remove all previous ads and attach it with current ads object
                        binding!!.rlNativeAdsContainerForCardTheme.removeAllViews()
                        // addView rejects a view that still has a parent, so the detach step above
                        // has to come first.
                        binding!!.rlNativeAdsContainerForCardTheme.addView(inativeAdObj)
                    }, 100)
                } else {
                    Log.d("OnBoarFullScreen", "ad View Not Set")
                    binding!!.rlNativeAdsContainerForCardTheme.visibility = View.GONE
                    binding!!.includeShimmer.shimmerContainerBanner.visibility = View.GONE
                }
            } else {

                MyApplication.instance!!.rlNativeAdsContainerForThemeFullScreen = binding!!.rlNativeAdsContainerForCardTheme
                Log.d("OnBoarFullScreen", "ad View Not Set 1")

            }
        }
    }

}
