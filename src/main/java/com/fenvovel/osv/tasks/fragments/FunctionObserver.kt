/*
 * Wraps a lambda as a lifecycle Observer that forwards each value to it; two wrappers compare
 * equal when they hold the same function.
 */
package com.fenvovel.osv.tasks.fragments

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit): Observer<Any?> {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean = other is FunctionObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
