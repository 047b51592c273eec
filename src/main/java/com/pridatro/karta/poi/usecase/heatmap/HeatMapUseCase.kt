/*
 * Declares a suspending load of heat-map text for a location, possibly null.
 */
package com.pridatro.karta.poi.usecase.heatmap

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

interface HeatMapUseCase {

    suspend fun loadHeatMap(location: GeoLatLng): String?
}
