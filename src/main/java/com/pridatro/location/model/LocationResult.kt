/*
 * Pairs a nullable location with a nullable error.
 */
package com.pridatro.location.model

data class LocationResult(
    val location: Location?,
    val error: LKError?
)
