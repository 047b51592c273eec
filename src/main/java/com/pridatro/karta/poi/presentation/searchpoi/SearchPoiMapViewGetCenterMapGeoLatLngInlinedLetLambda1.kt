/*
 * A Runnable that asks the view for the bottom sheet peek height, then passes the callback the map
 * point under the centre of the visible area.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import android.widget.FrameLayout

import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

class SearchPoiMapViewGetCenterMapGeoLatLngInlinedLetLambda1(
    private val mapView: FrameLayout,
    private val view: SearchPoiMapView,
    private val geoMap: GeoMap,
    private val callback: (GeoLatLng) -> Unit
) : Runnable {
    override fun run() {
        view.getPeekHeight {
            // centre of the map area left above the bottom sheet's peek height
            val geoLatLng = geoMap.fromScreenLocationToLatLng(mapView.width / 2, (mapView.height - it) / 2)
            callback(geoLatLng)
        }
    }

}
