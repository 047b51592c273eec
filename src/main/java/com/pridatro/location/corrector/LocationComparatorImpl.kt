package com.pridatro.location.corrector

import com.pridatro.location.config.LocationKitConfig
import com.pridatro.location.model.Location
import com.pridatro.location.util.computeDistanceBetweenLocations
import com.pridatro.location.util.computeTimeDiffFromNowInSeconds

/**
 * Implementation of LocationComparator providing functionality
 * to choose between GPS and Wi-Fi location based on their accuracy
 */
internal class LocationComparatorImpl(private val locationKitConfig: LocationKitConfig) :
    LocationComparator {

    /**
     * Method to identify better location between Wi-Fi and OS location
     *
     * @param osLocation Location source from OS
     * @param wifiCorrectedLocation Location calculated using Wi-Fi scans
     * @return Better location calculated using wi-fi and OS
     */
    override fun identifyBetterLocation(
        osLocation: Location,
        wifiCorrectedLocation: Location?
    ): Location {
        // Read once up front; only used if the earlier checks fall through.
        val wifiLocationComparisonDistanceMeters: Long =
            locationKitConfig.wifiLocationComparisonDistanceMeters

        if (wifiCorrectedLocation == null) {
            // No Wi-Fi corrected location available, continue with OS location
            return osLocation
        }

        // Without an accuracy value the OS fix cannot be compared to the threshold, so it is kept
        // as is.
        if (!osLocation.hasAccuracy) {
            // Should return from here if OS location doesn't have any accuracy
            return osLocation
        }

        // Accuracy is a radius in meters, so smaller is better; an OS fix at or inside the
        // threshold wins without looking at Wi-Fi.
        if (osLocation.horizontalAccuracy <= locationKitConfig.wifiLocationAccuracyThresholdMeters) {
            // Should return osLocation as it is most accurate
            return osLocation
        }

        // Both limits are strict: a Wi-Fi fix exactly at the distance or age limit is rejected.
        // With a limit of 50 m, a Wi-Fi fix 49 m away qualifies and one 50 m away does not.
        if ((computeDistanceBetweenLocations(
                osLocation,
                wifiCorrectedLocation
            ) < wifiLocationComparisonDistanceMeters) &&
            (computeTimeDiffFromNowInSeconds(wifiCorrectedLocation.timestamp)
                    < locationKitConfig.wifiLocationComparisonTimeSeconds)
        ) {
            // Return corrected location using Wi-Fi scans if it is close enough
            // to the OS location and recent enough
            return wifiCorrectedLocation
        }

        // Falls back to the OS location when the Wi-Fi fix is too far away or too old.
        return osLocation
    }
}
