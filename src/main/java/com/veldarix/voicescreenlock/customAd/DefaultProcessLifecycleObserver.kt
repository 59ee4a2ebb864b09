/*
 * Runs the supplied callback each time the observed owner reaches the started state. Every other
 * lifecycle event only delegates to the empty default handlers.
 */
package com.veldarix.voicescreenlock.customAd

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DefaultProcessLifecycleObserver(private val onProcessCameForeground: () -> Unit) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        // super.onStart is not called, which changes nothing because the default implementation is
        // empty.
        onProcessCameForeground()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

}
