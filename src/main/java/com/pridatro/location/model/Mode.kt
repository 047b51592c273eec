/*
 * Request settings; createLocationRequest passes every field except locationProviderSource into a
 * LocationRequest.
 */
package com.pridatro.location.model

data class Mode(
    val accuracy: Accuracy,
    val timeInterval: Long,
    val fastestInterval: Long,
    val minimumDistance: Float,
    val locationProviderSource: LocationProviderSource = LocationProviderSource.DEFAULT
)
