package com.pridatro.location.cache

import android.content.SharedPreferences
import com.pridatro.location.model.Location
import com.pridatro.location.model.Source
import com.pridatro.location.util.createAndroidLocation

/**
 * Provider name given to the rebuilt Android location.
 */
private const val CACHE = "cache"

private const val LOCATION_LAT = "locationLatitude"
private const val LOCATION_LONG = "locationLongitude"
private const val LOCATION_TIMESTAMP = "locationTimestamp"
private const val LOCATION_ALTITUDE = "locationAltitude"
private const val LOCATION_HORIZONTAL_ACCURACY = "locationHorizontalAccuracy"
private const val LOCATION_VERTICAL_ACCURACY = "locationVerticalAccuracy"
/**
 * Speed and bearing are never persisted, so the rebuilt Android location gets these zeros.
 */
private const val DEFAULT_SPEED = 0.0f
private const val DEFAULT_BEARING = 0.0f

class LocationStorageImpl(private val shared: SharedPreferences) : LocationStorage {

    /**
     * Retrieves the last known location from SharedPreferences.
     */
    override fun getLastKnownLocation(): Location? {
        try {
            // A missing key yields the empty default, which the check below treats as no stored
            // location.
            val latitudeStr = shared.getString(LOCATION_LAT, "") ?: ""
            val longitudeStr = shared.getString(LOCATION_LONG, "") ?: ""
            if (latitudeStr.isNotEmpty() && longitudeStr.isNotEmpty()) {
                // Missing timestamp falls back to 0 and missing altitude or accuracies to "0.0",
                // so an entry with only coordinates still loads.
                val timestampLong = shared.getLong(LOCATION_TIMESTAMP, 0L)
                val altitudeStr = shared.getString(LOCATION_ALTITUDE, "0.0") ?: "0.0"
                val horizontalAccuracyStr =
                    shared.getString(LOCATION_HORIZONTAL_ACCURACY, "0.0") ?: "0.0"
                val verticalAccuracyStr =
                    shared.getString(LOCATION_VERTICAL_ACCURACY, "0.0") ?: "0.0"

                val latitude = latitudeStr.toDouble()
                val longitude = longitudeStr.toDouble()
                val altitude = altitudeStr.toDouble()
                val horizontalAccuracy = horizontalAccuracyStr.toDouble()
                val verticalAccuracy = verticalAccuracyStr.toDouble()

                val androidLocation = createAndroidLocation(
                    provider = CACHE,
                    latitude = latitude,
                    longitude = longitude,
                    altitude = altitude,
                    timestamp = timestampLong,
                    speed = DEFAULT_SPEED,
                    bearing = DEFAULT_BEARING,
                    horizontalAccuracy = horizontalAccuracy,
                    verticalAccuracy = verticalAccuracy
                )

                // Values not kept in preferences are filled with zeros, and the source is set to
                // Source.CACHE.
                return Location(
                    androidLocation,
                    latitude,
                    longitude,
                    altitude,
                    0.0f,
                    timestampLong,
                    0.0f,
                    horizontalAccuracy,
                    verticalAccuracy,
                    0L,
                    0.0,
                    0.0f,
                    0.0f,
                    Source.CACHE
                )
            } else {
                return null
            }
        } catch (e: Exception) {
            // Any exception, including a ClassCastException when a key holds another type, is
            // reported as no location.
            return null
        }
    }

    /**
     * Updates the last known location in SharedPreferences.
     */
    override fun updateLastKnownLocation(location: Location) {
        shared.editAndApply {
            putString(LOCATION_LAT, location.latitude.toString())
            putString(LOCATION_LONG, location.longitude.toString())
            // Timestamp alone uses putLong, so it must be read with getLong.
            putLong(LOCATION_TIMESTAMP, location.timestamp)
            putString(LOCATION_ALTITUDE, location.altitude.toString())
            putString(LOCATION_HORIZONTAL_ACCURACY, location.horizontalAccuracy.toString())
            putString(LOCATION_VERTICAL_ACCURACY, location.verticalAccuracy.toString())
        }
    }

    /**
     * Clears the last known location from SharedPreferences.
     */
    override fun clear() {
        // Removes the same six keys written above; afterwards a read returns null because latitude
        // is gone.
        shared.editAndApply {
            remove(LOCATION_LAT)
            remove(LOCATION_LONG)
            remove(LOCATION_ALTITUDE)
            remove(LOCATION_TIMESTAMP)
            remove(LOCATION_HORIZONTAL_ACCURACY)
            remove(LOCATION_VERTICAL_ACCURACY)
        }
    }

    // Extension function to simplify editing SharedPreferences
    private fun SharedPreferences.editAndApply(block: SharedPreferences.Editor.() -> Unit) {
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        val editor = edit()
        editor.block()
        editor.apply()
    }
}
