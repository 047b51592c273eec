/*
 * Rewrites an operating-system location with corrected coordinates and marks it as a Wi-Fi sourced
 * fix. The platform object inside the input gets a new provider name, coordinates and accuracy. A
 * copied wrapper then carries those values, and the capability flags from the original are put
 * back on it.
 */
package com.pridatro.location.util

import com.pridatro.location.model.Location
import com.pridatro.location.model.Source

class GeoLocationUtilImpl: GeoLocationUtil {

    /**
     * Fixed horizontal accuracy, in meters, reported for every corrected fix on both the platform
     * object and the wrapper.
     */
    private val RECTIFIED_LOCATION_ACCURACY_METERS: Double = 50.0
    private val DS_WIFI_PROVIDER: String = "DS_WIFI"

    override fun updateOSLocation(latitude: Double, longitude: Double, osLocation: Location): Location {
        // apply changes the platform object returned by osLocation.location itself and returns
        // that same object, so the input and the result share the changed instance.
        val location = osLocation.location.apply {
            provider = DS_WIFI_PROVIDER
            setLatitude(latitude)
            setLongitude(longitude)
            setAccuracy(RECTIFIED_LOCATION_ACCURACY_METERS.toFloat())
        }

        return osLocation.copy(
            location = location,
            latitude = latitude,
            longitude = longitude,
            horizontalAccuracy = RECTIFIED_LOCATION_ACCURACY_METERS,
            source = Source.DS_WIFI
        )
                .apply {
                    // copy only takes constructor arguments, so every has flag is set from
                    // osLocation here to keep the copy's flags matching the original.
                    hasAccuracy = osLocation.hasAccuracy
                    hasBearing = osLocation.hasBearing
                    hasAltitude = osLocation.hasAltitude
                    hasSpeed = osLocation.hasSpeed
                    hasVerticalAccuracy = osLocation.hasVerticalAccuracy
                    hasSpeedAccuracy = osLocation.hasSpeedAccuracy
                    hasBearingAccuracy = osLocation.hasBearingAccuracy
                    hasElapsedRealtimeUncertaintyNanos = osLocation.hasElapsedRealtimeUncertaintyNanos
                }
    }
}
