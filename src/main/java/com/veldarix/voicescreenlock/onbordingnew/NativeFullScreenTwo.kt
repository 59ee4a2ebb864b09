/*
 * Shows an onboarding page that replaces its regular content with a full-screen native ad, unless
 * a subscription flag is "1" or the onboarding native flag is off. Each resume turns off the
 * app-open ad on resume and re-subscribes to an application-wide ad holder tied to the view
 * lifecycle. When an ad arrives, the ad view is filled; a null ad brings the regular content back.
 * The close button starts IntroActivity and finishes the host activity. A lifecycle observer added
 * after view creation only logs and removes itself on destroy.
 */
package com.veldarix.voicescreenlock.onbordingnew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.activity.IntroActivity
import com.veldarix.voicescreenlock.databinding.Stratfragment4Binding
import com.veldarix.voicescreenlock.onbordingnew.fragment.LazyFragment
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref

class NativeFullScreenTwo : LazyFragment() {

    /**
     * Set in onCreateView and never cleared here; every use asserts non-null, so those calls must
     * happen after the view is inflated.
     */
    private var binding: Stratfragment4Binding? = null
    private var resumedOnce = false

    /**
     * Set to true only by onNativeAdLoaded when a non-null ad arrives, and never reset here.
     */
    var isNtiveadLoadedeSucess = false
    /**
     * Read only by the resume observer to pick which log line to write.
     */
    var isHomeFragNativeAdisLoading = false

    var isFirstResume = true

    private fun observeLifecycle() {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event.targetState) {
                    Lifecycle.State.RESUMED -> {
                        // The first resume is skipped; later resumes only log
                        if (isFirstResume) {
                            isFirstResume = false
                            return
                        } else if (isHomeFragNativeAdisLoading) {
                            Log.w("tutorialNative4", "onStateChanged: NativeAdisLoading....")
                        } else {
                            Log.d("tutorialNative4", "onStateChanged: RESUMED loadNativeAd frag1")

                        }
                    }

                    Lifecycle.State.DESTROYED -> {
                        Log.d("boardingFrag1", "onStateChanged: DESTROYED")
                        // Removing the observer on destroy means it receives no further events.
                        lifecycle.removeObserver(this)
                    }

                    else -> {}
                }
            }
        })
    }
    private fun startLifecycleObserver(fragment: NativeFullScreenTwo) {
        fragment.observeLifecycle()
    }
    private fun closeAndOpenIntro(fragment: NativeFullScreenTwo, view: View?) {
        // The cast throws if the host activity is not an OnBordingActivity.
        val activity: Activity = fragment.requireActivity() as OnBordingActivity
        ActivityTracker.setCurrentFragment(Fragment())
        fragment.startActivity(Intent(activity, IntroActivity::class.java).putExtra("FROM", "first"))
        // Finishing the host means going back from IntroActivity does not return to onboarding.
        activity.finish()
    }
    private fun onNativeAdLoaded(fragment: NativeFullScreenTwo, ad: ApNativeAd?) {
        if (ad != null) {
            fragment.isNtiveadLoadedeSucess = true
            Log.d("tutorialNative4", "showNativeAd Tutorial FullScreen")
            // The regular content is hidden and the ad container is shown before the ad is
            // populated into it.
            fragment.binding!!.dataLyt.visibility = View.GONE
            fragment.binding!!.flAdNative.visibility = View.VISIBLE

            QtonzAd.getInstance().populateNativeAdView(
                fragment.requireActivity(),
                ad, fragment.binding!!.flAdNative,
                fragment.binding!!.includeShimmer.shimmerContainerBanner
            )
        } else {
            Log.d("tutorialNative4", "showNativeAd Tutorial FullScreen is null")
            // A null value restores the regular content and hides the ad container.
            fragment.binding!!.dataLyt.visibility = View.VISIBLE
            fragment.binding!!.flAdNative.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        binding = Stratfragment4Binding.inflate(inflater, viewGroup, false)
        return binding!!.getRoot()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first one.
        AppOpenManager.getInstance().disableAppResume()

        // Calling this on each resume re-attaches the ad observer, so the page reflects the
        // current ad value.
        showNativeAd()
        if (this.resumedOnce) {
        } else {
            resumedOnce = true
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val fragment = this
        // onViewCreated already runs on the main thread, so the observer is registered right away.
        requireActivity().runOnUiThread { fragment.startLifecycleObserver(fragment) }
        binding!!.ivAdClose.setOnClickListener{ view1 ->
            fragment.closeAndOpenIntro(fragment, view1)
        }
    }
    fun showNativeAd() {
        Log.e("isLanchaeck", "full screen two show")
        // The default is "0", so the early return only happens when the flag is stored as "1".
        if (AdSDKPref.getInstance(context).getString("voice_lock_sub_active", "0") == "1") {
            return
        }
        // The default is false, so no ad is shown unless the flag has been saved as true.
        if (!AdSDKPref.getInstance(context).getBoolean("native_full_onboarding", false)) {
            Log.d("OnBoarFullScreen", "ad View Set 1")
            return
        }
        // Removing this view's observers first stops repeated resumes from stacking observers, so
        // each ad update is handled once.
        MyApplication.getInstance()!!.nativeOnBoardingFullScreenAdTwo.removeObservers(viewLifecycleOwner)
        MyApplication.getInstance()!!.nativeOnBoardingFullScreenAdTwo.observe(
            viewLifecycleOwner
        ) { apNativeAd: ApNativeAd? ->
            val fragment = this
            fragment.onNativeAdLoaded(fragment, apNativeAd) }
    }
}
