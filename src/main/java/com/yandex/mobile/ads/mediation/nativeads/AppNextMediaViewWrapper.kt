/*
 * Places an AppNext media view inside a host FrameLayout and later removes it. The inserted
 * NativeAdView is tagged with a fixed id so that unwrap can find it again.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.view.View
import android.widget.FrameLayout
import com.appnext.nativeads.MediaView
import com.appnext.nativeads.NativeAdView

class AppNextMediaViewWrapper {

    fun wrapAppNextView(
        nativeAdView: NativeAdView,
        mediaView: MediaView,
        containerMediaView: FrameLayout,
    ) {
        nativeAdView.id = APPNEXT_NATIVE_AD_VIEW_CONTAINER_ID
        // -1 is MATCH_PARENT, so the ad view fills the container in both directions.
        val layoutParams = FrameLayout.LayoutParams(-1, -1)
        nativeAdView.addView(mediaView)
        containerMediaView.addView(nativeAdView, layoutParams)
        containerMediaView.visibility = View.VISIBLE
    }


    /**
     * Removes only the view carrying that id and does nothing if none is found; the container
     * stays VISIBLE.
     */
    fun unwrapAppNextView(containerMediaView: FrameLayout) {
        containerMediaView.findViewById<View>(APPNEXT_NATIVE_AD_VIEW_CONTAINER_ID)?.also { oldView ->
            containerMediaView.removeView(oldView)
        }
    }

    private companion object {

        private const val APPNEXT_NATIVE_AD_VIEW_CONTAINER_ID = 2310
    }
}
