/*
 * Links camera movement to the view model and to analytics. A user-started move shows the recenter
 * button and marks the map as user-moved. Any move start while the pin is visible sets the toolbar
 * title to the loading text. When the camera settles, the pin position goes to the view model and
 * a move-pin event goes to the tracker for the view type. Report-problem and edit views also fetch
 * the zoom level and log a zoom change only when it differs from the last one stored.
 */
package com.pridatro.karta.poi.presentation.map

import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.component.camera.CameraMoveListener
import com.pridatro.karta.poi.component.map.geo.component.camera.CameraMoveStartReason
import com.pridatro.karta.poi.component.map.geo.component.camera.MoveStartByUser
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

class MapViewListenMapMoveClosure internal constructor(
    private val mapView: MapView,
    private val geoMap: GeoMap
) : CameraMoveListener {
    override fun onCameraMoveStart(reason: CameraMoveStartReason) {
        if (reason == MoveStartByUser) {
            mapView.viewModel.setRecenterVisibility(true)
            mapView.mapMovedByUser = true
        }

        // Compared with true because the LiveData value can be null before it is first set.
        if (mapView.viewModel.isPinVisible.value == true) {
            mapView.viewModel.setToolbarTitle(mapView.loading)
        }
    }

    override fun onCameraMove(centerLocation: GeoLatLng, zoom: Float) {
    }

    override fun onCameraMoveIdle() {
        val lng = mapView.getPinLatLng(geoMap)
        mapView.viewModel.onPinLocationChange(lng)

        when (mapView.viewType) {
            MapViewType.REPORT_PROBLEM -> geoMap.fetchZoomLevel { zoomLevel ->
                mapView.reportProblemEventTracker.sendMovePin(
                    lng,
                    mapView.satelliteImageryButton?.isSelected ?: false, zoomLevel
                )
                // previousZoomLevel is stored on mapView, so settling at 15 after 15 sends no zoom
                // event, while going to 16 sends one and stores 16.
                if (mapView.previousZoomLevel != zoomLevel) {
                    mapView.previousZoomLevel = zoomLevel
                    mapView.reportProblemEventTracker.sendChangeZoom(zoomLevel)
                }
            }
            MapViewType.UPDATE_EDIT_PLACE -> geoMap.fetchZoomLevel { zoomLevel ->
                mapView.poiUpdateInformationEventTracker.sendMovePin(
                    lng,
                    mapView.satelliteImageryButton?.isSelected ?: false, zoomLevel
                )
                if (mapView.previousZoomLevel != zoomLevel) {
                    mapView.previousZoomLevel = zoomLevel
                    mapView.poiUpdateInformationEventTracker.sendChangeZoom(
                        mapView.poiId,
                        zoomLevel
                    )
                }
            }
            else -> mapView.poiSubmissionEventTracker.sendMovePin(mapView.poiName, lng)
        }
    }
}
