/*
 * Adapts a Kotlin function to a LiveData Observer, passing it each value that onChanged delivers.
 */
package com.veldarix.voicescreenlock.activity

import androidx.lifecycle.Observer

internal class SelectWallpaperObserver<T>(private val function: kotlin.Function1<T, kotlin.Unit>) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
