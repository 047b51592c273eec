package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.ReverseGeoItem

/**
 * defines business logic for geo implementation
 */
interface ReverseGeoUseCase {

    /**
     * Suspends until the location resolves to one reverse-geocoded item.
     */
    suspend fun reverseGeo(location: GeoLatLng): ReverseGeoItem

}
