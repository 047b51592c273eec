package com.pridatro.location.corrector

import com.pridatro.location.model.Location

/**
 * Interface defining a contract to compare and find better location
 * source between GPS and WI-FI
 */
internal interface LocationComparator {
    /**
     * Never returns null: when no Wi-Fi corrected location is given, the OS location is the
     * answer.
     */
    fun identifyBetterLocation(osLocation: Location, wifiCorrectedLocation: Location?): Location
}
