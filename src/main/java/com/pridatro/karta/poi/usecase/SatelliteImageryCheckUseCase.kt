/*
 * Declares a suspending yes/no check of satellite imagery for an optional city id and a location.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

interface SatelliteImageryCheckUseCase {
    suspend fun isSatelliteImageryEnabledForCityOrLocation(cityId: Int?, location: GeoLatLng): Boolean
}
