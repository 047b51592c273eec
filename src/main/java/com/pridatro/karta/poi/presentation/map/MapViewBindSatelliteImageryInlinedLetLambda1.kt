/*
 * Click handler that flips the satellite button's selected state, switches the map style to match,
 * and, once the style call completes, logs a satellite-layer event to the tracker for the map
 * view's type.
 */
package com.pridatro.karta.poi.presentation.map

import android.view.View
import android.widget.Button
import com.pridatro.karta.poi.component.map.geo.GeoMap

internal class MapViewBindSatelliteImageryInlinedLetLambda1(
        private val satelliteImageryButton: Button,
        private val mapView: MapView,
        private val geoMap: GeoMap
) : View.OnClickListener {

    override fun onClick(view: View) {
        satelliteImageryButton.isSelected = !satelliteImageryButton.isSelected
        // The button stays disabled until the style callback re-enables it, so fast repeated
        // clicks cannot start overlapping style changes.
        satelliteImageryButton.isEnabled = false
        // Read after the flip, so it holds the new state: true when turning satellite on.
        val isSelected = satelliteImageryButton.isSelected
        geoMap.toggleSatelliteMapStyle(isSelected) {
            when (mapView.viewType) {
                MapViewType.REPORT_PROBLEM -> with(mapView.reportProblemEventTracker) {
                    sendSatelliteLayer(isSelected, mapView.viewModel.isSatelliteLayerActive())
                }
                MapViewType.UPDATE_EDIT_PLACE -> with(mapView.poiUpdateInformationEventTracker) {
                    sendSatelliteLayer(isSelected, mapView.viewModel.isSatelliteLayerActive())
                }
                else -> with(mapView.poiSubmissionEventTracker) {
                    sendSatelliteLayer(isSelected)
                }
            }

            satelliteImageryButton.isEnabled = true
        }
    }
}
