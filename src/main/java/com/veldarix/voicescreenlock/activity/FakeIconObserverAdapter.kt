/*
 * Adapts a one-argument function into a LiveData Observer that passes each changed value straight
 * to it. Equality and hashing follow the wrapped function.
 */
package com.veldarix.voicescreenlock.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FakeIconObserverAdapter(private val function: Function1<Any?, *>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Because of this, any Observer that is also a FunctionAdapter around an equal function
        // compares equal.
        return (other is Observer<*>) && (other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
