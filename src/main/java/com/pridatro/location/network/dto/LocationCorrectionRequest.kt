package com.pridatro.location.network.dto

/**
 * Request Params
 */
data class LocationCorrectionRequest(
    val reference: String,
    val accuracy: Double,
    val wifiInfo: String,
    val locationAccuracyThreshold: Double,
    val locationComparisonDistance: Double,
    val googleCallStats: String
)
