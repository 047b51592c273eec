/*
 * Holds one location reading: the platform android.location.Location, separate numeric fields for
 * the fix, and the Source that produced it.
 */
package com.pridatro.location.model

data class Location(
    val location: android.location.Location,
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val speed: Float,
    val timestamp: Long,
    val bearing: Float,
    val horizontalAccuracy: Double,
    val verticalAccuracy: Double,
    val elapsedRealTimeNanos: Long,
    val elapsedRealtimeUncertaintyNanos: Double,
    val bearingAccuracyDegrees: Float,
    val speedAccuracyMetersPerSecond: Float,
    val source: Source
) {
    /**
     * These flags start false and are set only after construction; because they sit outside the
     * primary constructor, equals, hashCode and copy ignore them.
     */
    var hasAccuracy: Boolean = false
    var hasBearing: Boolean = false
    var hasVerticalAccuracy: Boolean = false
    var hasSpeedAccuracy: Boolean = false
    var hasBearingAccuracy: Boolean = false
    var hasElapsedRealtimeUncertaintyNanos: Boolean = false
    var hasAltitude: Boolean = false
    var hasSpeed: Boolean = false
}
