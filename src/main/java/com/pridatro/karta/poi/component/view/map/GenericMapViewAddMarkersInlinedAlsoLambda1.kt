/*
 * Adds newly created markers to the map view's list, then either animates the camera over their
 * positions and calls onFinish when it ends, or calls onFinish at once.
 */
package com.pridatro.karta.poi.component.view.map

import com.pridatro.karta.poi.component.map.geo.component.marker.GeoMarker

internal class GenericMapViewAddMarkersInlinedAlsoLambda1(
    private val mapView: GenericMapView,
    private val shouldFocus: Boolean,
    private val onFinish: (List<GeoMarker>) -> Unit
) : (List<GeoMarker>) -> Unit {

    override fun invoke(geoMarkers: List<GeoMarker>) {
        // Stored first, so the list already holds them when onFinish runs.
        mapView.geoMarkersList.addAll(geoMarkers)
        if (shouldFocus) {
            mapView.geoMap.get().animateCamera(
                geoMarkers.map { it.position },
                onFinish = { onFinish(geoMarkers) }
            )
        } else {
            onFinish(geoMarkers)
        }
    }
}
