package com.veldarix.voicescreenlock.activity

import androidx.lifecycle.Observer

internal class SelectWallpaperObserver(private val function: kotlin.Function1<Any?, kotlin.Unit>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
