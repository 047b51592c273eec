/*
 * Maps a user location and a pin location to an (isMocked, distance) pair, and publishes the
 * user's position on each call.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.location.Location
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.map.geo.util.distance

internal class LandingPlaceViewModelTrackAcceptedRadiusClosure1x1(private val owner: AcceptedRadiusTracker) :
    suspend (Location, GeoLatLng) -> Pair<Boolean, Double> {

    /**
     * @return Pair<isMocked, distance>
     */
    override suspend fun invoke(userLocation: Location, pinLocation: GeoLatLng): Pair<Boolean, Double> {
        // postValue allows this call from a background coroutine, and it runs for every input,
        // including locations later treated as mocked.
        owner.viewModel._realtimeLocation.postValue(GeoLatLng(userLocation.latitude, userLocation.longitude))

        // get distance of user real location & pin location
        val distance = distance(
            userLocation.latitude,
            pinLocation.latitude,
            userLocation.longitude,
            pinLocation.longitude)

        // Elvis binds tighter than &&, so missing extras count as not mocked, and a disabled check
        // always yields false.
        val isMocked = owner.viewModel.experimentalVariables.isMockGPSCheckEnabled &&
                userLocation.extras?.getBoolean("IS_MOCK_LOCATION", false) ?: false

        return Pair(isMocked, distance)
    }
}
