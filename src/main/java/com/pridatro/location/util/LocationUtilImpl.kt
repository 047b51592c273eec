/*
 * Reports whether device location is switched on, with LocationManagerCompat doing the check
 * across Android versions. It answers false when the system hands back no LocationManager.
 */
package com.pridatro.location.util

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * Reads the device's location setting through LocationManager.
 */
internal class LocationUtilImpl(private val context: Context) : LocationUtil {

    override fun isLocationEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }
}
