/*
 * Wraps a one-argument function as a LiveData Observer that forwards every changed value to it.
 * Equality and hash code are taken from the wrapped function.
 */
package com.veldarix.voicescreenlock.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LanguageObserverAdapter(private val function: Function1<Any?, *>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // As a result, two adapters around the same function are interchangeable for equality and
        // hashing.
        return (other is Observer<*>) && (other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
