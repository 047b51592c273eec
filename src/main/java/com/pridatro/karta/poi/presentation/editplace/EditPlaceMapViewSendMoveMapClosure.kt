/*
 * Callback run with a map location. It fetches the current zoom level, then sends a move-map event
 * with the location, the satellite-layer flag, the POI id and the zoom. A zoom-change event is
 * sent only when the zoom differs from the view's stored previousZoomLevel, which is then updated.
 */
package com.pridatro.karta.poi.presentation.editplace

import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

internal class EditPlaceMapViewSendMoveMapClosure(
    private val view: EditPlaceMapView,
    private val geoMap: GeoMap
) : (GeoLatLng) -> Unit {

    override fun invoke(location: GeoLatLng) {
        geoMap.fetchZoomLevel { zoomLevel ->
            val isSatelliteLayerActive = view.viewModel
                .isSatelliteLayerActive()
            view.editPlaceScreenEventTracker.get().sendMoveMap(
                location,
                isSatelliteLayerActive,
                view.poiItem?.id.orEmpty(),
                zoomLevel
            )
            // Example: a stored 15 and a fetched 16 store 16 and send a zoom change. A later move
            // still at 16 sends only the move event.
            if (view.previousZoomLevel != zoomLevel) {
                view.previousZoomLevel = zoomLevel
                view.editPlaceScreenEventTracker.get().sendChangeZoom(
                    location,
                    isSatelliteLayerActive,
                    zoomLevel
                )
            }
        }
    }
}
