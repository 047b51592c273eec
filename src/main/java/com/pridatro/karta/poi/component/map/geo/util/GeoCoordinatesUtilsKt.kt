/*
 * Coordinate helpers: a validity check that rejects null, non-finite, out-of-range and near-(0,0)
 * pairs, and a haversine great-circle distance.
 */
package com.pridatro.karta.poi.component.map.geo.util

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Bounds are inclusive, so (90.0, 180.0) and (0.0, 5.0) pass, while (0.0, 0.0) fails because both
 * parts are around zero.
 */
public fun areValidGeoCoordinates(latitude: Double?, longitude: Double?): Boolean = safeLet(latitude, longitude) { lat, long ->
    !lat.isNaN() &&
        !long.isNaN() &&
        !lat.isInfinite() &&
        !long.isInfinite() &&
        lat <= 90 &&
        lat >= -90 &&
        long <= 180 &&
        long >= -180 &&
        !(lat.isAroundZero() && long.isAroundZero())
}

internal fun safeLet(t: Double?, u: Double?, block: (Double, Double) -> Boolean): Boolean =
    if (t != null && u != null) block(t, u) else false

internal fun Double.isAroundZero(): Boolean = abs(0.0 - this) <= EPSILON || this == 0.0

/**
 * Parameters are ordered start and end latitude, then start and end longitude; the result is
 * EARTH_RADIUS times the central angle times 1000, and equal points give 0.
 */
public fun distance(
    startLatitude: Double,
    endLatitude: Double,
    startLongitude: Double,
    endLongitude: Double
): Double {
    val latDistance = (endLatitude - startLatitude).toRadians()
    val lonDistance = (endLongitude - startLongitude).toRadians()

    val a = sin(latDistance / 2) * sin(latDistance / 2) +
        cos(startLatitude.toRadians()) * cos(endLatitude.toRadians()) *
        sin(lonDistance / 2) * sin(lonDistance / 2)

    val c = 2 * atan2(sqrt(a), sqrt(1 - a))

    return EARTH_RADIUS * c * 1000
}

private fun Double.toRadians(): Double = Math.toRadians(this)

private const val EARTH_RADIUS = 6378.137

private const val EXPONENT_OFFSET = 1023L
/**
 * An exponent field of 970 with a zero mantissa gives 2^(970-1023) = 2^-53, the tolerance that
 * isAroundZero uses.
 */
private val EPSILON = java.lang.Double.longBitsToDouble((EXPONENT_OFFSET - 53) shl 52)
