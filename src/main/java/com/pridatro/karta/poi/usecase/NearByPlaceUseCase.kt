/*
 * Declares the contract for finding points of interest near a location, with names wanted in a
 * given language.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.NearByPoiResult

public interface NearByPlaceUseCase {

    public suspend fun getNearbyPlace(location: GeoLatLng, language: String): NearByPoiResult
}
