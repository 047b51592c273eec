/*
 * Adapts a Kotlin function to an androidx Observer, forwarding each onChanged value to it and
 * basing equality and hashing on the wrapped function.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CameraControlsKartaCam360FragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        // Two adapters around the same function compare equal.
        return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(it: Any?) {
        function.invoke(it)
    }
}
