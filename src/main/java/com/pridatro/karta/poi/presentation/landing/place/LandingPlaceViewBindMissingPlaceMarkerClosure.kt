/*
 * Draws the missing places from a response as map markers while missing-place mode is on. Each new
 * response replaces the previous markers. The created markers are recorded in the view's
 * missingPlaceMarkers map with their checked state. If the response asks for zoom, the camera fits
 * all places and afterwards shows the missing-place tooltip once per view.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.graphics.Bitmap
import androidx.lifecycle.Observer
import com.pridatro.karta.poi.component.map.geo.component.marker.model.GeoMarkerOptions
import com.pridatro.karta.poi.model.MissingMarkersResponse
import com.pridatro.karta.poi.model.MissingPlaceMarker

internal class LandingPlaceViewBindMissingPlaceMarkerClosure(
    private val landingPlaceView: LandingPlaceView,
    private val missingPlaceMarkerChecked: Bitmap?,
    private val missingPlaceMarkerUnchecked: Bitmap?
) : Observer<MissingMarkersResponse?> {

    override fun onChanged(response: MissingMarkersResponse?) {
        // A null response fails here, before the toggle is checked.
        val missingPlaces = response!!.poiMarkers

        // Responses are ignored only when the toggle is exactly false; a null toggle value still
        // draws markers.
        if (landingPlaceView.viewModel.isMissingPlaceToggle.value == false)
            return

        // An empty list shows the toast but still clears any previous markers below.
        if (missingPlaces.isEmpty()) {
            landingPlaceView.showEmptyMissingPoiListToast()
        }

        // Old markers are removed before adding, so the map and missingPlaceMarkers hold only this
        // response's places.
        landingPlaceView.removeMissingPlaceMarker()
        landingPlaceView.geoMap.get().addMarkers(missingPlaces.map {
            GeoMarkerOptions(
                latLng = it.location,
                title = it.missingPoiId,
                snippet = it.name,
                icon = if (it.checked) missingPlaceMarkerChecked else missingPlaceMarkerUnchecked
            )
        }) {
            // The checked flag is recovered by comparing each created marker's icon with the
            // checked bitmap given to this observer.
            it.forEach { marker ->
                landingPlaceView.missingPlaceMarkers.put(
                    marker,
                    MissingPlaceMarker(marker, marker.icon == missingPlaceMarkerChecked)
                )
            }
        }

        if (response.shouldZoom) {
            landingPlaceView.geoMap.get().animateCamera(
                missingPlaces.map { location -> location.location },
                onFinish = {
                    if (landingPlaceView.missingPlaceTooltipLoaded || missingPlaces.isEmpty()) return@animateCamera
                    landingPlaceView.geoMap.get().fromLatLngToScreenLocation(missingPlaces.first().location)
                        ?.let { point ->
                            landingPlaceView.landingTooltip.loadMissingPlaceTooltip(
                                point.first.toFloat(),
                                point.second.toFloat() - (missingPlaceMarkerUnchecked?.height ?: 0)
                            )
                            landingPlaceView.missingPlaceTooltipLoaded = true
                        }
                }
            )
        }
    }
}
