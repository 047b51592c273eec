package com.pridatro.karta.poi.presentation.landing.place

import android.location.Location

/**
 * Pairs the combined state of both flags with the user location
 */
internal class LandingPlaceViewModelTrackMockGpsLocationClosure1x1 :
    suspend (Location, Boolean, Boolean) -> Pair<Boolean, Location> {
    override suspend operator fun invoke(
        userLocation: Location,
        isMockProvider: Boolean,
        isMockLocation: Boolean
    ): Pair<Boolean, Location> {
        // Mock GPS is reported only when both flags are true; either flag alone yields false.
        val isMockGps = isMockProvider && isMockLocation
        return Pair(isMockGps, userLocation)
    }
}
