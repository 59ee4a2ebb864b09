/*
 * Converts a loaded AppNext NativeAd into the mediation SDK's asset bundle. Text fields are copied
 * as they are, and the icon and wide image are each drawn into a new ImageView to get a drawable.
 * Media is offered whenever a wide image or video URL is present. Store rating and downloads are
 * kept only when they read as positive integers.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context
import android.widget.ImageView
import com.appnext.nativeads.NativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets
import com.monetization.ads.mediation.nativeads.MediatedNativeAdImage
import com.monetization.ads.mediation.nativeads.MediatedNativeAdMedia

class AppNextAdAssetsCreator(context: Context) {

    private companion object {
        private const val DEFAULT_ASPECT_RATIO = 1.7777778f
    }

    /**
     * The application context, not the one passed in, is used for every ImageView and image
     * download below.
     */
    private val appContext = context.applicationContext

    fun createMediatedNativeAdAssets(nativeAd: NativeAd): MediatedNativeAdAssets {
        return MediatedNativeAdAssets.Builder()
            .setBody(nativeAd.adDescription)
            .setCallToAction(nativeAd.ctaText)
            .setDomain(nativeAd.categories)
            .setIcon(getMediatedImage(nativeAd, nativeAd.iconURL))
            .setImage(getMediatedImage(nativeAd, nativeAd.wideImageURL))
            .setMedia(getMediatedMedia(nativeAd))
            .setRating(getStoreData(nativeAd.storeRating))
            .setReviewCount(getStoreData(nativeAd.storeDownloads))
            .setTitle(nativeAd.adTitle)
            .build()
    }

    /**
     * Returns null for a null or empty URL; otherwise the drawable is read right after
     * downloadAndDisplayImage returns.
     */
    private fun getMediatedImage(nativeAd: NativeAd, mediaUrl: String?): MediatedNativeAdImage? {
        mediaUrl?.takeIf { it.isNotEmpty() }
            ?.let { url ->
                val imageView = ImageView(appContext)
                nativeAd.downloadAndDisplayImage(appContext, imageView, url)
                return MediatedNativeAdImage.Builder(mediaUrl)
                    .setDrawable(imageView.drawable)
                    .build()
            }
            ?: return null
    }

    private fun getMediatedMedia(nativeAd: NativeAd): MediatedNativeAdMedia? {
        return when {
            // The wide image is checked first, but both branches build the same media with
            // DEFAULT_ASPECT_RATIO.
            !nativeAd.wideImageURL.isNullOrEmpty() -> MediatedNativeAdMedia.Builder(DEFAULT_ASPECT_RATIO).build()
            !nativeAd.videoUrl.isNullOrEmpty() -> MediatedNativeAdMedia.Builder(DEFAULT_ASPECT_RATIO).build()
            else -> null
        }
    }

    /**
     * Keeps the original string when, after dropping one trailing "+", it parses as an Int above
     * zero: "500+" returns "500+", while "0", "4.5", "" or null give null.
     */
    private fun getStoreData(data: String?): String? {
        return data.takeIf { !it.isNullOrEmpty() }
            ?.let { storeData ->
                storeData.removeSuffix("+")
                    .toIntOrNull()
                    ?.takeIf { it > 0 }
                    ?.let { data }
            }
    }
}
