/*
 * Runnable that finds the map coordinate at the centre of the part of the map not covered by the
 * bottom sheet's peek height, and passes it to the callback once the view supplies that height.
 */
package com.pridatro.karta.poi.presentation.editplace

import android.widget.FrameLayout

import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

internal class EditPlaceMapViewGetCenterMapGeoLatLngInlinedLetLambda1(
    private val mapView: FrameLayout,
    private val view: EditPlaceMapView,
    private val geoMap: GeoMap,
    private val callback: (GeoLatLng) -> Unit
) : Runnable {

    override fun run() {
        view.getPeekHeight {
            val x = mapView.width / 2
            // Example: a height of 1000 and a peek of 400 give y = 300, the middle of the
            // uncovered top 600 pixels. Integer division truncates odd sizes.
            val y = (mapView.height - it) / 2
            val screenLocation = geoMap.fromScreenLocationToLatLng(x, y)
            callback.invoke(screenLocation)
        }
    }
}
