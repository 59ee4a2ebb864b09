/*
 * Adapts a one-argument Kotlin function into a LiveData Observer by passing each changed value
 * straight to that function.
 */
package com.veldarix.voicescreenlock.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LockTypeObserverAdapter(private val function: kotlin.Function1<Any?, kotlin.Unit>) :
        Observer<Any?>, FunctionAdapter {
    override fun equals(other: kotlin.Any?): Boolean {
        // Equality depends on the wrapped function rather than the adapter, so two adapters around
        // the same lambda compare equal.
        return other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = this.function

    override fun hashCode(): Int {
        // Hashes the same delegate that equals compares, keeping the two consistent.
        return this.functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
