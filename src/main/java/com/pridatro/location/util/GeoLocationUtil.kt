/*
 * Contract for replacing an operating-system location fix with corrected coordinates.
 */
package com.pridatro.location.util

import com.pridatro.location.model.Location

interface GeoLocationUtil {
    fun updateOSLocation(latitude: Double, longitude: Double, osLocation: Location): Location
}
