/*
 * Combines two Boolean flags into a pair, swapping their order.
 */
package com.pridatro.karta.poi.presentation.landing.place

internal class LandingPlaceViewModelTrackAcceptedRadiusClosure1x4 :
    suspend (Boolean, Boolean) -> Pair<Boolean, Boolean> {
    override suspend fun invoke(accepted: Boolean, beyond: Boolean): Pair<Boolean, Boolean> {
        // E.g. invoke(true, false) returns (false, true).
        return Pair(beyond, accepted)
    }
}
