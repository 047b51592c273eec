package com.pridatro.location.network.dto

/**
 * HTTP status code and body of a failed location correction call.
 */
data class LocationCorrectionError(val statusCode: Int, val body: String)
