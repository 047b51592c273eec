/*
 * Contract for a single location source: a one-shot last-known lookup through a callback, plus
 * starting and stopping continuous updates, where stopping is keyed by the listener passed to
 * requestLocationUpdates.
 */
package com.pridatro.location.provider

import com.pridatro.location.listener.InternalLocationListener
import com.pridatro.location.model.LocationResult
import com.pridatro.location.model.Mode

internal interface LocationProvider {

    fun getLastKnownLocation(onLocation: (LocationResult) -> Unit)
    fun requestLocationUpdates(
        mode: Mode,
        internalLocationListener: InternalLocationListener,
    )

    fun removeLocationUpdates(internalLocationListener: InternalLocationListener)
}
