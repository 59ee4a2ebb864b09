/*
 * Creates a new Bigo MediaView for the given context on each call.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context
import sg.bigo.ads.api.MediaView

internal class BigoAdsMediaViewFactory {
    fun create(context: Context): MediaView {
        return MediaView(context)
    }
}
