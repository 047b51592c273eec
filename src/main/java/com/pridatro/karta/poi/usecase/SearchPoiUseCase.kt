/*
 * Declares a suspending point-of-interest search around a location in a given language; keyword,
 * radius and approvedOnly default to null, so callers may omit them.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.SearchPoiResult

interface SearchPoiUseCase {
    suspend fun searchPoi(
        location: GeoLatLng,
        language: String,
        keyword: String? = null,
        radius: Double? = null,
        approvedOnly: Boolean? = null
    ): SearchPoiResult
}
