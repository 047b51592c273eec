/*
 * Converts the location library's model types into Android location types and app exceptions.
 * toAndroidLocation builds an android.location.Location, takes its provider name from toProvider,
 * and tags MOCK sources with the IS_MOCK_LOCATION extra. convertLocationKitError maps an LKError
 * to an exception, and createLocationMode turns a GeoLocationRequest into a Mode. The object holds
 * no state, so its calls can be made in any order.
 */
package com.pridatro.karta.poi.component.location.util

import android.os.Build
import android.os.Bundle

import com.pridatro.karta.poi.component.location.GeoLocationRequest
import com.pridatro.karta.poi.component.location.exception.LocationPermissionException
import com.pridatro.location.model.LKError
import com.pridatro.location.model.LKErrorType
import com.pridatro.location.model.Location
import com.pridatro.location.model.Mode
import com.pridatro.location.model.Source

internal object LocationUtils {

    /**
     * Bundle key written as true into the extras of locations converted from a MOCK source.
     */
    const val IS_MOCK_LOCATION = "IS_MOCK_LOCATION"

    internal fun toAndroidLocation(geoLocation: Location): android.location.Location {
        val location = android.location.Location(toProvider(geoLocation.source))

        location.latitude = geoLocation.latitude
        location.longitude = geoLocation.longitude

        // Optional fields are copied only when their has-flag is set, so unset values keep the
        // Android defaults instead of being written as zero.
        if (geoLocation.hasAccuracy) {
            location.accuracy = geoLocation.horizontalAccuracy.toFloat()
        }

        if (geoLocation.hasAltitude) {
            location.altitude = geoLocation.altitude
        }

        if (geoLocation.hasBearing) {
            location.bearing = geoLocation.bearing
        }

        if (geoLocation.hasSpeed) {
            location.speed = geoLocation.speed
        }

        location.time = geoLocation.timestamp

        // These accuracy setters exist only from API 26 (O); on older devices these values are
        // dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (geoLocation.hasVerticalAccuracy) {
                location.verticalAccuracyMeters = geoLocation.verticalAccuracy.toFloat()
            }

            if (geoLocation.hasBearingAccuracy) {
                location.bearingAccuracyDegrees = geoLocation.bearingAccuracyDegrees
            }
            if (geoLocation.hasSpeedAccuracy) {
                location.speedAccuracyMetersPerSecond = geoLocation.speedAccuracyMetersPerSecond
            }
        }

        // elapsedRealtimeUncertaintyNanos needs API 29 (Q); below that, the uncertainty is not
        // carried over.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (geoLocation.hasElapsedRealtimeUncertaintyNanos) {
                location.elapsedRealtimeUncertaintyNanos = geoLocation.elapsedRealtimeUncertaintyNanos
            }
        }
        // Assigning extras replaces the whole bundle, but this freshly built Location has no other
        // extras to lose.
        if (geoLocation.source == Source.MOCK) {
            val bundle = Bundle()
            bundle.putBoolean(IS_MOCK_LOCATION, true)
            location.extras = bundle
        }

        return location
    }

    /**
     * The when has no else branch, so adding a Source value breaks compilation until it is mapped
     * here. Only PASSIVE, NETWORK and GPS use LocationManager constants; the rest use literal
     * strings.
     */
    internal fun toProvider(androidLocationSource: Source): String {
        return when (androidLocationSource) {
            Source.PASSIVE -> android.location.LocationManager.PASSIVE_PROVIDER
            Source.NETWORK -> android.location.LocationManager.NETWORK_PROVIDER
            Source.GPS -> android.location.LocationManager.GPS_PROVIDER
            Source.FUSED -> "fused"
            Source.CACHE -> "cache"
            Source.MOCK -> "mock"
            Source.NONE -> "none"
            Source.DS_WIFI -> "ds_wifi"
        }
    }

    /**
     * A null error, or any code other than the two handled, gives a RuntimeException whose message
     * falls back to "LocationKitError". The IllegalArgumentException branch has no fallback, so
     * its message may be null.
     */
    internal fun convertLocationKitError(error: LKError?): Exception {
        return when (error?.errorCode) {
            LKErrorType.IllegalArgumentException -> {
                IllegalArgumentException(error?.message)
            }
            LKErrorType.PermissionDenied -> {
                LocationPermissionException(error?.message ?: "Location permissions have not" +
                    " been granted")
            }
            else -> RuntimeException(error?.message ?: "LocationKitError")
        }
    }

    /**
     * Copies the fields one to one under new names: interval becomes timeInterval and
     * minDisplacement becomes minimumDistance.
     */
    internal fun createLocationMode(geoLocationRequest: GeoLocationRequest): Mode {
        return Mode(
            accuracy = geoLocationRequest.accuracy,
            timeInterval = geoLocationRequest.interval,
            fastestInterval = geoLocationRequest.fastestInterval,
            minimumDistance = geoLocationRequest.minDisplacement
        )
    }
}
