/*
 * Reverse-geocodes each settled position, then publishes the street name, satellite toggle
 * visibility for the resolved city and location, and submit readiness.
 */
package com.pridatro.karta.poi.presentation.landing.place

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import kotlinx.coroutines.flow.FlowCollector
import java.util.NoSuchElementException

internal class ReverseGeoCollector constructor(private val model: LandingPlaceViewModel) : FlowCollector<GeoLatLng> {
    override suspend fun emit(value: GeoLatLng) {
        try {
            //get address
            val result = model.reverseGeoUseCase.reverseGeo(value)
            model.name.postValue(result.streetName)

            //set satellite imagery toggle
            model._isSatelliteImageryToggleVisible.value = model.satelliteImageryCheckUseCase
                .isSatelliteImageryEnabledForCityOrLocation(
                    cityId = result.cityId,
                    location = value
                )

            // Reached only when both lookups above succeed, so a failed lookup leaves submitReady
            // unchanged.
            model.submitReady.postValue(true)
        } catch (ex: NoSuchElementException) {
            // A NoSuchElementException from either lookup is logged and swallowed; any other
            // exception propagates to the collecting flow.
            model.logger.e(LandingPlaceViewModel.TAG, ex.message.orEmpty())
        }
    }
}
