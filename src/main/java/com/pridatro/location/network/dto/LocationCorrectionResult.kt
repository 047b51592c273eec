/*
 * Pairs an optional failed-call status and body with an optional correction response.
 */
package com.pridatro.location.network.dto

data class LocationCorrectionResult(
    val error: LocationCorrectionError?,
    val response: LocationCorrectionResponse?
)
