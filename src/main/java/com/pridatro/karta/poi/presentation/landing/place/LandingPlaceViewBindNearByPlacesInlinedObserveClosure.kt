/*
 * Turns the nearby-places layer on or off as the toggle changes and keeps the button's selected
 * state in step. Turning it on requests nearby markers at the pin location, after refreshing the
 * heat map at the current zoom when that experiment is enabled. It also installs a marker click
 * listener that maps a clicked marker back to its nearby entry. Turning it off reports the layer
 * as inactive and removes nearby markers. It then clears the selection unless edit-place mode is
 * on and, without the heat map, animates back to the pin at zoom 16.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.widget.Button
import androidx.lifecycle.Observer
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.component.marker.GeoMarker
import com.pridatro.karta.poi.component.map.geo.listener.OnMarkerClickListener

public class LandingPlaceViewBindNearByPlacesInlinedObserveClosure(
    private val view: LandingPlaceView,
    private val nearbyPlacesButton: Button,
    private val geoMap: GeoMap
) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        nearbyPlacesButton.isSelected = it
        // The pin is read before branching, so both paths use the position current at this change.
        val pinLatLng = view.getPinLatLng(geoMap)
        if (it) {
            if (view.experimentalVariables.isHeatMapEnabled) {
                // The nearby request waits inside the zoom callback, so the heat map update is
                // sent first and the request goes out only once the zoom level is known.
                geoMap.fetchZoomLevel {zoomlevel ->
                    view.viewModel.updateHeatMap(zoomlevel,true)
                    view.viewModel.onNearByPlaceMarker(pinLatLng, view.language)
                }
            } else {
                view.viewModel.onNearByPlaceMarker(pinLatLng, view.language)
            }
            // This replaces any earlier marker click listener, and the off branch does not remove
            // it.
            geoMap.setOnMarkerClickListener(object : OnMarkerClickListener {
                override fun onMarkerClick(geoMarker: GeoMarker): Boolean {

                    geoMarker?.let {
                        // Markers that are not nearby markers resolve to null and are skipped, yet
                        // the listener still returns true for them.
                        val nearByPlaceMarker = view.getNearByPlaceMarker(it)
                        nearByPlaceMarker?.let { marker ->
                            if (view.isEditPlaceEnabled) {
                                // In edit-place mode the marker goes to editing instead of the
                                // normal click handling, and the click is reported to the tracker
                                // either way.
                                view.viewModel.setEditPlaceMode(marker)
                            } else {
                                view.viewModel.onClickNearByPlaceMarker(marker)
                            }

                            val poiItem = marker.poiItem
                            val pinLocationId = poiItem.id

                            view.homeScreenEventTracker.get()
                                .sendNearByPlace(
                                    poiID = pinLocationId,
                                    isSatelliteLayerActive = view.viewModel.isSatelliteLayerActive(),
                                    isHeatMapLayerActive = view.viewModel.isHeatMapLayerActive(),
                                    isNearByPOILayerActive = view.viewModel.isNearByLayerActive()
                                )
                        }
                    }
                    return true
                }
            })
        } else {
            // When turned off, the layer is reported with the value false and an empty UUID.
            view.homeScreenEventTracker.get()
                .sendNearByPlaces(
                    isLayerActive = it,
                    poiUUID = "",
                    isSatelliteLayerActive = view.viewModel.isSatelliteLayerActive(),
                    isHeatMapLayerActive = view.viewModel.isHeatMapLayerActive(),
                    isNearByPOILayerActive = view.viewModel.isNearByLayerActive()
                )
            view.removeNearByPlaceMarker()
            if (!view.isEditPlaceEnabled) {
                view.viewModel.deSelectNearByPlaceMarker()
            }
            if (!view.experimentalVariables.isHeatMapEnabled) {
                geoMap.animateCamera(
                    locations = listOf(
                        pinLatLng
                    ),
                    zoomLevel = 16.0f
                )
            }
        }
    }
}
