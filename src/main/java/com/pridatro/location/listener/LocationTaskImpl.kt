/*
 * Cancels a location task by handing its stored result callback back to the delegate's cancel
 * method.
 */
package com.pridatro.location.listener

import com.pridatro.location.model.LocationResult
import java.lang.ref.WeakReference

internal class LocationTaskImpl(
    private val locationTaskDelegateReference: WeakReference<LocationTaskDelegate>,
    private val locationResultCallback: (locationResult: LocationResult) -> Unit,
) : LocationTask {

    override fun cancel() {
        // Silently does nothing if the delegate has already been garbage collected.
        locationTaskDelegateReference.get()?.cancelLocationTask(locationResultCallback)
    }
}
