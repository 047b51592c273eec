/*
 * Works as a location callback: it asks the map for its current zoom, then uses the view's tracker
 * to report the move. It stores the last reported zoom in the view, which is shared state that
 * decides whether a zoom event is sent.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

// Reports a map move, and a zoom change whenever the zoom level differs from the last reported one.
internal class SearchPoiMapViewSendMoveMapClosure(
    private val view: SearchPoiMapView,
    private val geoMap: GeoMap
) : (GeoLatLng) -> Unit {
    override operator fun invoke(location: GeoLatLng) {
        geoMap.fetchZoomLevel { zoom: Float ->
            val satelliteLayerActive =
                view.viewModel.isSatelliteLayerActive()
            // A null poiItem is sent as an empty id.
            view.editPlaceScreenEventTracker.get().sendMoveMap(
                location,
                satelliteLayerActive,
                view.poiItem?.id ?: "",
                zoom
            )
            if (view.previousZoomLevel != zoom) {
                // Storing the zoom means a second move at the same zoom, for example 12.0 then
                // 12.0, sends no second zoom event.
                view.previousZoomLevel = zoom
                view.editPlaceScreenEventTracker.get().sendChangeZoom(location, satelliteLayerActive, zoom)
            }
        }
    }
}
