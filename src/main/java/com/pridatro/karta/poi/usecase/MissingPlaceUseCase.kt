/*
 * Declares operations to list inferred points of interest for a location and to reject one by its
 * id.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.MarkerPoi

interface MissingPlaceUseCase {

    suspend fun getInferredPoisList(location: GeoLatLng): List<MarkerPoi>
    suspend fun rejectInferredPoi(missingPoiId: String): Boolean
}
