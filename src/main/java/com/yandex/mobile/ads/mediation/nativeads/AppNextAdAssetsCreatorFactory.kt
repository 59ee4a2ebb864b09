/*
 * Creates a new AppNextAdAssetsCreator bound to the given context on each call.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context

class AppNextAdAssetsCreatorFactory {

    fun create(context: Context): AppNextAdAssetsCreator {
        return AppNextAdAssetsCreator(context)
    }
}
