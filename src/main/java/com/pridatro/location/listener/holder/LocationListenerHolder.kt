/*
 * Contract for a registry of location listeners that fans each location result out to every
 * registered listener and reports how many are registered.
 */
package com.pridatro.location.listener.holder

import com.pridatro.location.listener.LocationListener
import com.pridatro.location.model.LocationResult

internal interface LocationListenerHolder {

    fun addLocationListener(locationListener: LocationListener)

    fun removeLocationListener(locationListener: LocationListener)

    fun broadcastLocationResult(locationResult: LocationResult)

    fun getNoOfLocationListeners(): Int
}
