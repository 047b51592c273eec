/*
 * Contract for the combined location source: a one-shot last-known lookup through a callback,
 * starting and stopping updates per Mode, and registering the listener that receives corrected
 * locations.
 */
package com.pridatro.location.provider

import com.pridatro.location.listener.InternalLocationListener
import com.pridatro.location.listener.holder.LocationListenerHolder
import com.pridatro.location.model.LocationResult
import com.pridatro.location.model.Mode

internal interface GeoLocationProvider {
    fun getLastKnownLocation(onLocation: (LocationResult) -> Unit)
    fun requestLocationUpdates(mode: Mode, locationListenerHolder: LocationListenerHolder)
    fun removeLocationUpdates(mode: Mode)
    fun setCorrectedLocationEventListener(correctedLocationEventListener: InternalLocationListener)
}
