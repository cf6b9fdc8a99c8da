/*
 * Wraps a Kotlin lambda as a LiveData Observer whose equality and hash come from the wrapped
 * function, so two wrappers around the same lambda instance compare equal.
 */
package com.valrevan.gps.module.pet

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData Function adapter
 */
class FunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Matches only other observers that also expose a function delegate.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun getFunctionDelegate(): kotlin.Function<*> = function
}
