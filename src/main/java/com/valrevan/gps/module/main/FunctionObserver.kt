/*
 * Adapts a plain function into a lifecycle observer that passes each changed value straight to
 * that function.
 */
package com.valrevan.gps.module.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*>
        = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the wrapped function, matching equals, so two wrappers of one function hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
