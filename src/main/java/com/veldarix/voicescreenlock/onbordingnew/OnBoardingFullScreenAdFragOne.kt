/*
 * Shows a full-screen native ad on an onboarding page, or hides its container when a subscription
 * flag or the remote ad flag says not to. When the view is created, LoadNativeAds puts an ad
 * already held by MyApplication into this page's container; if no ad is ready, it stores the
 * container in MyApplication instead. A lifecycle observer skips the first resume. On a later
 * resume with a network, it hands the container over again and asks MyApplication to load the ad.
 * MyApplication.instance and its container field are shared between this fragment and that loader.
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
import com.veldarix.voicescreenlock.databinding.StratfragmentFullCreenBinding
import com.veldarix.voicescreenlock.onbordingnew.fragment.LazyFragment
import com.veldarix.voicescreenlock.utils.FileUtils
import com.dorletia.AdSDKPref
import com.dorletia.nativead.NativeAdsBigForFullScreenTheme

class OnBoardingFullScreenAdFragOne : LazyFragment() {

    private var binding: StratfragmentFullCreenBinding? = null
    /**
     * isFirstResume starts true so the first resume does not request a load right after
     * LoadNativeAds has already run from onViewCreated. Once isHomeFragNativeAdisLoading becomes
     * true, every later resume only logs a warning.
     */
    var isFirstResume : Boolean = true; var isHomeFragNativeAdisLoading = false
    private var isLogged = false
    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = StratfragmentFullCreenBinding.inflate(inflater, viewGroup, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume sets isLogged; every later call returns early.
        if (isLogged){
            return
        }
        isLogged=true
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The observer is added before LoadNativeAds, so the first resume that follows is seen and
        // skipped.
        handleFragNativeAdLoading()
        LoadNativeAds()
    }

    private fun handleFragNativeAdLoading() {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // targetState is RESUMED only for ON_RESUME, so ON_START and ON_CREATE events do
                // nothing here.
                if (event.targetState == Lifecycle.State.RESUMED) {
                    if (isFirstResume) {
                        isFirstResume = false // Skip loading on first resume
                    } else if (!isHomeFragNativeAdisLoading) {
                        Log.d("boardingFrag1", "onStateChanged: RESUMED loadNativeAd frag1")
                        val context = requireActivity()
                        if (FileUtils.isNetworkAvailable(context)) {
                            // The flag is set before the load call, so a resume during the load
                            // does not start a second one.
                            isHomeFragNativeAdisLoading = true
                            val myApplication: MyApplication? = MyApplication.instance
                            // The container is stored in MyApplication before the load call, the
                            // same handoff LoadNativeAds makes.
                            myApplication!!.rlNativeAdsContainerForThemeFullScreenOne = binding!!.rlNativeAdsContainerForCardTheme
                            MyApplication.instance!!.LoadNativeOnBoardfullScreenOne()
                        }
                    } else {
                        // Already loading; skip
                        Log.w("boardingFrag1", "onStateChanged: NativeAdisLoading....")
                    }
                } else if (event.targetState == Lifecycle.State.DESTROYED) {
                    Log.d("boardingFrag1", "onStateChanged: DESTROYED")
                    // Removing itself at DESTROYED keeps the observer from being called for this
                    // fragment again.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }
    fun LoadNativeAds() {
        // A stored value of "1" hides both the ad container and the shimmer. Any other value, with
        // "0" as the default, goes on to the native_full_onboarding check.
        if (AdSDKPref.getInstance(context).getString("voice_lock_sub_active", "0") == "1") {
            binding!!.rlNativeAdsContainerForCardTheme.visibility = View.GONE
            binding!!.includeShimmer!!.shimmerContainerBanner.visibility = View.GONE
            return
        }else {
            // If the flag is false or missing, only the ad container is hidden; the shimmer's
            // visibility is left unchanged.
            if (AdSDKPref.getInstance(context).getBoolean("native_full_onboarding",false) == false) {
                Log.d("OnBoarFullScreen", "ad View Set 1")
                binding!!.rlNativeAdsContainerForCardTheme.visibility = View.GONE
            }
            else {
                Log.d("OnBoarFullScreen", "ad View Set 1")

                MyApplication.instance!!.rlNativeAdsContainerForThemeFullScreenOne = binding!!.rlNativeAdsContainerForCardTheme
                // The cached ad is used only when the wrapper is non-null and its loaded flag is
                // exactly true.
                if (MyApplication.instance!!.nativeOnBoardfullScreenOne != null && MyApplication.instance!!.isNativeAdsLoadedForOnBoardfullScreenOne == true) {
                    val nativeAdswrapper: NativeAdsBigForFullScreenTheme = MyApplication.instance!!.nativeOnBoardfullScreenOne!!
                    val nativeAdView: View = nativeAdswrapper.getInativeAdObjForThemeList()
                    val containerView = binding!!.rlNativeAdsContainerForCardTheme
                    if (containerView != null) {

                        // The view is attached 100 ms later on the main looper, not synchronously.
                        Handler(Looper.getMainLooper()).postDelayed({
                            Log.d("OnBoarFullScreen", "ad View Set 1")
                            binding!!.rlNativeAdsContainerForCardTheme.visibility = View.VISIBLE

                            // A View can have only one parent, and adding one that is still
                            // attached elsewhere throws IllegalStateException, so it is detached
                            // first.
                            if (nativeAdView.getParent() != null) {
                                Log.d("OnBoarFullScreen", "ad View Set")
                                (nativeAdView.getParent() as ViewGroup).removeView(
                                    nativeAdView
                                )
                            }
                            Log.d("OnBoarFullScreen", "ad View Set one")

                            // Clearing the container first means it holds just this one ad view.
                            binding!!.rlNativeAdsContainerForCardTheme.removeAllViews()
                            binding!!.rlNativeAdsContainerForCardTheme.addView(nativeAdView)
                        }, 100)

                    } else {
                        Log.d("OnBoarFullScreen", "ad View Not Set")
                        binding!!.rlNativeAdsContainerForCardTheme.visibility = View.GONE
                        binding!!.includeShimmer!!.shimmerContainerBanner.visibility = View.GONE
                    }
                }
                else {
                    // With no ad ready, the container is stored in MyApplication and the views
                    // stay as they are.
                    MyApplication.instance!!.rlNativeAdsContainerForThemeFullScreenOne = binding!!.rlNativeAdsContainerForCardTheme
                    Log.d("OnBoarFullScreen", "ad View Not Set 1")

                }
            }
        }
    }


}
