/*
 * Bridges Chartboost banner callbacks to the mediation banner listener and shows the banner once
 * its host view is attached to a window. The owner must set bannerAd before the load callback
 * arrives, because a successful cache reports that banner object as the loaded ad. Load errors are
 * converted and reported as failures, while click and show errors are only logged.
 */
package com.yandex.mobile.ads.mediation.banner

import android.view.View
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.yandex.mobile.ads.mediation.base.ChartboostAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.ChartboostPublicLogger

internal class ChartboostBannerAdListener(
    private val adapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener,
    private val errorFactory: ChartboostAdapterErrorFactory
) : BannerCallback, View.OnAttachStateChangeListener {

    /**
     * Set by the owner, then read both when the ad finishes caching and when the view attaches; it
     * stays null until assigned.
     */
    var bannerAd: Banner? = null

    override fun onAdClicked(event: ClickEvent, error: ClickError?) {
        val location = event.ad.location
        if (error != null) {
            ChartboostPublicLogger.logD("Banner ad failed \"$location\" to click with error: $error")
        } else {
            // A successful click is reported as a click and also as leaving the application,
            // always in that order.
            adapterListener.onAdClicked()
            adapterListener.onAdLeftApplication()
        }
    }

    override fun onAdLoaded(event: CacheEvent, error: CacheError?) {
        val location = event.ad.location
        if (error != null) {
            ChartboostPublicLogger.logD("Banner ad failed \"$location\" to load with error: $error")
            adapterListener.onAdFailedToLoad(errorFactory.convertCacheError(error))
        } else {
            ChartboostPublicLogger.logD("Banner ad loaded: $location")
            // A successful cache callback with bannerAd still null is reported as a load failure
            // with the banner-null error rather than as a loaded ad.
            bannerAd?.let {
                adapterListener.onAdLoaded(it)
            } ?: adapterListener.onAdFailedToLoad(errorFactory.createBannerNullError())
        }
    }

    override fun onAdRequestedToShow(event: ShowEvent) {
        ChartboostPublicLogger.logD("Banner ad requested to shown $event")
    }

    override fun onAdShown(event: ShowEvent, error: ShowError?) {
        val location = event.ad.location
        if (error != null) {
            ChartboostPublicLogger.logD("Banner ad failed \"$location\" to show with error: $error")
        } else {
            ChartboostPublicLogger.logD("Banner  ad shown, location: \"$location\"")
        }
    }

    override fun onImpressionRecorded(event: ImpressionEvent) {
        adapterListener.onAdImpression()
    }

    override fun onViewAttachedToWindow(view: View) {
        // If bannerAd is null, only a log line is written. The listener then removes itself, so
        // this runs once per registration, even when nothing was shown.
        bannerAd?.show() ?: ChartboostPublicLogger.logD("Banner ad is null on show")
        view.removeOnAttachStateChangeListener(this)
    }

    /**
     * Detaching needs no handling here.
     */
    override fun onViewDetachedFromWindow(view: View) {}
}
