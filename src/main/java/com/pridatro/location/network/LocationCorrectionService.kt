package com.pridatro.location.network

import com.pridatro.location.network.dto.LocationCorrectionRequest
import com.pridatro.location.network.dto.LocationCorrectionResult

/**
 * Same path is rebuilt inline by the URL builder, so changes must touch both.
 */
private const val LOCATION_CORRECTION_API_PATH =
    "api/passenger/v2/poi/rectify/wifi-coordinate?"

/**
 * Failures come back inside the result's error field rather than as thrown exceptions.
 */
interface LocationCorrectionService {
    suspend fun getCorrectedLocation(request: LocationCorrectionRequest): LocationCorrectionResult
}

/**
 * Whether the HTTP status code is in the successful range (200..299).
 */
fun HttpResponse.isSuccessful() = statusCode in 200..299
