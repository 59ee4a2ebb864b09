/*
 * Connects a loaded AppNext NativeAd to the views supplied by the mediation layer. render places
 * new AppNext ad and media views inside the provider's media container through the wrapper, hands
 * them to the ad, and registers the provider's views as clickable. clean undoes this: it unwraps
 * the container, destroys the media view and detaches the ad view.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.appnext.nativeads.MediaView
import com.appnext.nativeads.NativeAd
import com.appnext.nativeads.NativeAdView
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider

class AppNextNativeAdRenderer(
    private val nativeAd : NativeAd,
    private val appNextMediaViewWrapper : AppNextMediaViewWrapper = AppNextMediaViewWrapper()
) {

    private fun wrapAppNextMediaViewWithContainerMediaView(
        viewProvider : MediatedNativeAdViewProvider,
        nativeAdView: View?
    ){
        val containerMediaView = viewProvider.mediaView
        if(containerMediaView != null) {
            // Runs only when the provider has a media container; nativeAdView must then be
            // non-null, since the !! throws otherwise.
            val context = nativeAdView!!.context
            val appnextNativeAdView = NativeAdView(context).apply {
                isClickable = true
            }
            val appnextMediaView = MediaView(context).apply {
                setMute(true)
                setAutoPLay(true)
                setClickEnabled(true)
            }
            appNextMediaViewWrapper.wrapAppNextView(
                appnextNativeAdView,
                appnextMediaView,
                containerMediaView
            )
            // The ad receives the same view instances that the wrapper just placed in the
            // container.
            nativeAd.apply {
                mediaView = appnextMediaView
                setNativeAdView(appnextNativeAdView)
            }
        }
    }

    fun clean(
        viewProvider: MediatedNativeAdViewProvider
    ) {
        val containerMediaView = viewProvider.mediaView
        if(containerMediaView!=null) {
            appNextMediaViewWrapper.unwrapAppNextView(containerMediaView)
        }
        // Runs even without a container, so every clean call destroys the ad's media view and
        // clears its ad view.
        nativeAd.mediaView?.destroy()
        nativeAd.setNativeAdView(null)
    }

    fun render(
        viewProvider : MediatedNativeAdViewProvider
    ) {
        // Wrapping comes first, so the container already holds the AppNext views when clicks are
        // registered.
        wrapAppNextMediaViewWithContainerMediaView(viewProvider,viewProvider.nativeAdView)
        nativeAd.registerClickableViews(
            listOf(
                viewProvider.titleView,
                viewProvider.iconView,
                viewProvider.bodyView,
                viewProvider.callToActionView,
                viewProvider.mediaView,
                viewProvider.nativeAdView
            )
        )
    }
}
