package com.pridatro.location.config

/**
 * Configuration data class for the Location Kit.
 *
 * This class holds various settings related to the Wi-Fi Augmented GPS feature.
 *
 * @property wifiAugmentedGPSEnabled Flag to enable or disable Wi-Fi Augmented GPS positioning.
 *
 * @property wifiLocationAccuracyThresholdMeters Accuracy threshold (in meters) for a location.
 *
 * @property wifiLocationComparisonDistanceMeters Distance (in meters) used when comparing locations.
 *
 * @property wifiLocationComparisonTimeSeconds Time (in seconds) used when comparing locations.
 *
 * @property wifiBackendApiTimeoutSeconds The timeout value (in seconds) for the Wi-Fi backend API call.
 *
 * @property wifiLocationCorrectionApiCallThresholdSeconds Threshold (in seconds) for the Wi-Fi
 *                                                         location correction API call.
 */
data class LocationKitConfig(
    val wifiAugmentedGPSEnabled: Boolean = false,
    val wifiLocationAccuracyThresholdMeters: Long = 50,
    val wifiLocationComparisonDistanceMeters: Long = 50,
    val wifiLocationComparisonTimeSeconds: Long = 5,
    val wifiBackendApiTimeoutSeconds: Long = 10,
    val wifiLocationCorrectionApiCallThresholdSeconds: Long = 4
)
