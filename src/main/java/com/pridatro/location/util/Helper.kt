/*
 * Shared helpers for the location code. They wrap platform fixes into the library's Location model
 * and sort them by provider, with a mock check first. They also check modes and coordinates,
 * measure great-circle distance in meters and the age of a timestamp in seconds, and build
 * platform Location objects. The SDK-level checks decide which platform fields are read or
 * written.
 */
package com.pridatro.location.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.provider.Settings
import com.pridatro.location.model.LKError
import com.pridatro.location.model.LKErrorType
import com.pridatro.location.model.Location
import com.pridatro.location.model.LocationResult
import com.pridatro.location.model.Mode
import com.pridatro.location.model.Source
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Builds a failed result, with a null location and an error that holds the given type and message.
 */
internal fun createLocationResultWithError(errorType: LKErrorType, message: String?) = LocationResult(null, LKError(errorType, message))

/**
 * A mode is valid when all three values are zero or more, so a zero interval or distance passes.
 */
internal fun Mode.isValid() = this.timeInterval >= 0 && this.minimumDistance >= 0 && this.fastestInterval >= 0

const val FUSED_PROVIDER = "fused"

internal fun isGeoCoordinateValid(latitude: Double, longitude: Double): Boolean {
    // Valid latitude range: -90 to 90
    // Valid longitude range: -180 to 180
    if (latitude > 90 || latitude < -90) {
        // Bounds are inclusive: a latitude of exactly 90 is valid, while 90.1 returns false here.
        return false
    }
    if (longitude > 180 || longitude < -180) {
        return false
    }

    return true
}

/**
 * Fields the running release lacks are filled with zero: vertical, bearing and speed accuracy
 * before Oreo, elapsed realtime before API 17, and its uncertainty before Q.
 */
internal fun android.location.Location.toGeoLocation(context: Context): Location = Location(
    location = this,
    latitude = this.latitude,
    longitude = this.longitude,
    altitude = this.altitude,
    speed = this.speed,
    timestamp = this.time,
    bearing = this.bearing,
    horizontalAccuracy = this.accuracy.toDouble(),
    verticalAccuracy = if (isGreaterThanOrEqualToOreo()) this.verticalAccuracyMeters.toDouble() else 0.0,
    elapsedRealTimeNanos = if (isGreaterThanOrEqualToJellyBeanMROne()) this.elapsedRealtimeNanos else 0,
    elapsedRealtimeUncertaintyNanos = if (isGreaterThanOrEqualToQ()) this.elapsedRealtimeUncertaintyNanos else 0.0,
    bearingAccuracyDegrees = if (isGreaterThanOrEqualToOreo()) this.bearingAccuracyDegrees else 0.0F,
    speedAccuracyMetersPerSecond = if (isGreaterThanOrEqualToOreo()) this.speedAccuracyMetersPerSecond else 0.0F,
    source = toSource(this, context)
).apply {
    hasAccuracy = this@toGeoLocation.hasAccuracy()
    hasBearing = this@toGeoLocation.hasBearing()
    hasAltitude = this@toGeoLocation.hasAltitude()
    hasSpeed = this@toGeoLocation.hasSpeed()

    // On releases below Oreo these three flags keep whatever defaults the model gives them, since
    // the platform methods don't exist there.
    if (isGreaterThanOrEqualToOreo()) {
        hasVerticalAccuracy = this@toGeoLocation.hasVerticalAccuracy()
        hasSpeedAccuracy = this@toGeoLocation.hasSpeedAccuracy()
        hasBearingAccuracy = this@toGeoLocation.hasBearingAccuracy()
    }

    if (isGreaterThanOrEqualToQ()) {
        hasElapsedRealtimeUncertaintyNanos = this@toGeoLocation.hasElapsedRealtimeUncertaintyNanos()
    }
}


// Helper method to map Source
fun toSource(androidLocation: android.location.Location, context: Context): Source = when {
    // The mock check comes first, so a mocked GPS fix is reported as MOCK, not GPS. On API 17 and
    // below, an enabled mock setting marks every fix as MOCK, whatever its provider.
    isFromMockProviderCompat(androidLocation) || isMockLocationEnabledOnJellyBeanOrBelow(context) -> Source.MOCK
    androidLocation.provider == LocationManager.GPS_PROVIDER -> Source.GPS
    androidLocation.provider == LocationManager.NETWORK_PROVIDER -> Source.NETWORK
    androidLocation.provider == LocationManager.PASSIVE_PROVIDER -> Source.PASSIVE
    // Any provider name not matched above, including a null one, maps to Source.NONE.
    androidLocation.provider == FUSED_PROVIDER -> Source.FUSED
    else -> Source.NONE
}

@SuppressLint("MissingPermission")
private fun isFromMockProviderCompat(location: android.location.Location): Boolean {
    // isFromMockProvider exists only from API 18, so older releases always report false here.
    return if (isGreaterThanOrEqualToJellyBeanMRTwo()) {
        location.isFromMockProvider
    }else {
        false
    }
}

@Suppress("DEPRECATION")
private fun isMockLocationEnabledOnJellyBeanOrBelow(context: Context): Boolean {
    return if (isLowerThanJellyBeanMRTwo()) {
        // Reads the global mock-location setting, which holds the string "1" when enabled. It is
        // checked only where the per-fix mock flag is missing.
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION) == "1"
    }else {
        false
    }
}

/**
 * Haversine distance with the Earth's equatorial radius in kilometers, returned in meters.
 * Example: two points one degree of latitude apart on one meridian give a = sin²(0.0087266) ≈
 * 7.615e-5 and b ≈ 0.0174533, so about 111.32 km, or about 111320 meters.
 */
fun computeDistanceBetweenLocations(locationOne: Location, locationTwo: Location): Double {
    val lat1 = locationOne.latitude
    val lon1 = locationOne.longitude

    val lat2 = locationTwo.latitude
    val lon2 = locationTwo.longitude

    val earthRadius = 6378.137

    val diffLatInRadian = (lat2 - lat1).toRadians()
    val diffLonInRadian = (lon2 - lon1).toRadians()

    val a = sin(diffLatInRadian / 2) * sin(diffLatInRadian / 2) +
            cos(lat1.toRadians()) * cos(lat2.toRadians()) *
            sin(diffLonInRadian / 2) * sin(diffLonInRadian / 2)

    // The atan2 form gives the central angle in radians, here for a between 0 and 1.
    val b = 2 * atan2(sqrt(a), sqrt(1 - a))
    val distanceInKilometers = earthRadius * b
    return distanceInKilometers * 1000
}

private fun Double.toRadians(): Double = Math.toRadians(this)

fun computeTimeDiffFromNowInSeconds(timestamp: Long): Long {
    val nowTimestamp = System.currentTimeMillis()
    val timeDiffInMillis = nowTimestamp - timestamp
    // Integer division truncates: a timestamp 1999 ms old gives 1. A timestamp in the future gives
    // a negative value.
    return timeDiffInMillis / 1000
}

internal fun createAndroidLocation(
    provider: String,
    latitude: Double,
    longitude: Double,
    altitude: Double,
    timestamp: Long,
    speed: Float,
    bearing: Float,
    horizontalAccuracy: Double,
    verticalAccuracy: Double
): android.location.Location {

    // The accuracy values are narrowed from Double to Float. Before Oreo the vertical accuracy
    // argument is dropped, because the setter does not exist there.
    return android.location.Location(provider)
        .apply {
            this.latitude = latitude
            this.longitude = longitude
            this.altitude = altitude
            this.time = timestamp
            this.speed = speed
            this.bearing = bearing
            this.accuracy = horizontalAccuracy.toFloat()

            if (isGreaterThanOrEqualToOreo()) {
                this.verticalAccuracyMeters = verticalAccuracy.toFloat()
            }
        }
}

/**
 * Equatorial Earth radius in kilometers.
 */
private const val EARTH_RADIUS = 6378.137
