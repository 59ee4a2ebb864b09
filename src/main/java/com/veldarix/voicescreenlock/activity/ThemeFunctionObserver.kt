/*
 * Turns a Kotlin lambda into a LiveData Observer. Identity comes from the wrapped function, so two
 * wrappers around one function object compare equal and share a hash code.
 */
package com.veldarix.voicescreenlock.activity

import androidx.lifecycle.Observer

/**
 * Observer class to wrap Kotlin's lambda expressions (functions) for LiveData
 * observing in Java/Kotlin Android development.
 */
internal class ThemeFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun equals(obj: Any?): Boolean {
        return obj is ThemeFunctionObserver<*> &&
                (obj as ThemeFunctionObserver<T>).function == this.function
    }

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
