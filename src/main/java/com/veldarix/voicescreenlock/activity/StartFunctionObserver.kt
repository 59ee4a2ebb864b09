/*
 * Adapts a Kotlin lambda to a LiveData Observer. Equality and hash follow the wrapped function, so
 * two wrappers around the same function object count as one observer.
 */
package com.veldarix.voicescreenlock.activity

import androidx.lifecycle.Observer

/**
 * Observer class to wrap Kotlin's lambda expressions (functions) for LiveData
 * observing in Java/Kotlin Android development.
 */
internal class StartFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun equals(obj: Any?): Boolean {
        return obj is StartFunctionObserver<*> &&
                (obj as StartFunctionObserver<T>).function == this.function
    }

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
