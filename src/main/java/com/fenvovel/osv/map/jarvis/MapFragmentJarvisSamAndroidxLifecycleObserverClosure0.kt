/*
 * Wraps a plain function as an Observer; equality and hash code follow the wrapped function, so
 * two wrappers around one function count as the same observer.
 */
package com.fenvovel.osv.map.jarvis

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to an [Observer], comparing instances by the wrapped function.
 */
internal class MapFragmentJarvisSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Anything else, including an Observer that is not a FunctionAdapter, is unequal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
