/*
 * Turns a lambda into an androidx Observer, passing each nullable ApNativeAd value to it, null
 * included.
 */
package com.veldarix.voicescreenlock.onbordingnew

import androidx.lifecycle.Observer
import com.ads.qtonz.ads.wrapper.ApNativeAd

class FunctionObserver(private val function: (ApNativeAd?) -> Unit) : Observer<ApNativeAd?> {
    override fun onChanged(value: ApNativeAd?) {
        function(value)
    }
}
