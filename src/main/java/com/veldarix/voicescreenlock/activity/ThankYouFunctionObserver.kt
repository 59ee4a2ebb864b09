/*
 * Wraps a Kotlin lambda as a LiveData Observer. equals and hashCode delegate to the wrapped
 * function, so wrappers of the same function object count as the same observer.
 */
package com.veldarix.voicescreenlock.activity

import androidx.lifecycle.Observer

/**
 * Observer class to wrap Kotlin's lambda expressions (functions) for LiveData
 * observing in Java/Kotlin Android development.
 */
internal class ThankYouFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun equals(obj: Any?): Boolean {
        return obj is ThankYouFunctionObserver<*> &&
                (obj as ThankYouFunctionObserver<T>).function == this.function
    }

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
