/*
 * Binds a loaded Bigo native ad to the views from a mediated view provider, and later detaches its
 * media view. render sets the listener, creates a Bigo media view and wraps it into the provider's
 * media container, shows and tags the views, and then registers the ad view with the SDK. clean
 * undoes only the wrapping, so it should get the same provider that render received.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider
import com.yandex.mobile.ads.mediation.nativeads.wrapper.BigoAdsMediaViewWrapper
import sg.bigo.ads.api.NativeAd

internal class BigoAdsNativeRenderer @VisibleForTesting constructor(
    private val nativeAd: NativeAd,
    private val bigoAdsMediaViewWrapper: BigoAdsMediaViewWrapper = BigoAdsMediaViewWrapper(),
    private val bigoAdsMediaViewFactory: BigoAdsMediaViewFactory = BigoAdsMediaViewFactory(),
) {

    fun render(viewProvider: MediatedNativeAdViewProvider, bigoListener: BigoAdsNativeListener) {
        // The listener is set before the views are registered, so it is already attached when they
        // become interactive.
        nativeAd.adInteractionListener = bigoListener

        val context = viewProvider.nativeAdView.context
        val mediaView = bigoAdsMediaViewFactory.create(context)

        // With no media container, the new media view is not wrapped but is still passed to
        // registerViewForInteraction.
        viewProvider.mediaView?.let { container ->
            bigoAdsMediaViewWrapper.wrapBigoAdsMediaView(mediaView, container)
        }

        configureViewsByBigoData(viewProvider)

        // The cast throws ClassCastException if nativeAdView is not a ViewGroup.
        nativeAd.registerViewForInteraction(
            viewProvider.nativeAdView as ViewGroup,
            mediaView,
            viewProvider.iconView,
            null,
            listOf(
                viewProvider.titleView,
                viewProvider.bodyView,
                viewProvider.callToActionView
            )
        )
    }

    /**
     * This does not clear the interaction listener set in render.
     */
    fun clean(viewProvider: MediatedNativeAdViewProvider) {
        unwrapBigoAdsMediaAdViewWithContainerMediaView(viewProvider)
    }

    private fun configureViewsByBigoData(viewProvider: MediatedNativeAdViewProvider) {
        // The media and icon views are only made visible here, never hidden, so a view hidden
        // earlier stays hidden when the ad has no such asset.
        if (nativeAd.creativeType != NativeAd.CreativeType.UNKNOWN) {
            viewProvider.mediaView?.isVisible = true
        }

        if (nativeAd.hasIcon()) {
            viewProvider.iconView?.isVisible = true
        }

        // Each role view gets a fixed integer tag from the companion constants, and views the
        // provider lacks are skipped.
        viewProvider.titleView?.tag = NATIVE_VIEW_TITLE_TAG
        viewProvider.bodyView?.tag = NATIVE_VIEW_BODY_TAG
        viewProvider.callToActionView?.tag = NATIVE_VIEW_CALL_TO_ACTION_TAG
        viewProvider.warningView?.tag = NATIVE_VIEW_SPONSORED_TAG
    }

    private fun unwrapBigoAdsMediaAdViewWithContainerMediaView(
        viewProvider: MediatedNativeAdViewProvider
    ) {
        viewProvider.mediaView?.let { container ->
            bigoAdsMediaViewWrapper.unwrapBigoAdsMediaView(container)
        }
    }

    private companion object {
        const val NATIVE_VIEW_TITLE_TAG = 2
        const val NATIVE_VIEW_BODY_TAG = 6
        const val NATIVE_VIEW_CALL_TO_ACTION_TAG = 7
        const val NATIVE_VIEW_SPONSORED_TAG = 8
    }
}
