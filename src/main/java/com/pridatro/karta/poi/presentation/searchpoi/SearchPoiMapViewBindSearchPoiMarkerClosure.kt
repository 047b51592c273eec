/*
 * Redraws the search result markers whenever the observed POI list changes. Old markers are
 * removed first. Then one marker is added per POI, with its name as title and its street as
 * snippet. Each created marker is stored in the view's searchPoiMarkers map with a false flag
 * through addMarker's callback. After the loop, the camera animates over all POI positions at zoom
 * 16.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import android.graphics.Bitmap

import androidx.lifecycle.Observer

import com.pridatro.karta.poi.component.map.geo.component.marker.model.GeoMarkerOptions
import com.pridatro.karta.poi.model.PoiItem
import com.pridatro.karta.poi.model.SearchPoiMarker

class SearchPoiMapViewBindSearchPoiMarkerClosure(private val view: SearchPoiMapView, private val searchPoiMarker: Bitmap) :
    Observer<List<PoiItem>> {
    override fun onChanged(poiList: List<PoiItem>) {
        view.removeSearchPlaceMarker()
        poiList.forEach { poi ->
            view.geoMap.get().addMarker(
                GeoMarkerOptions(
                    title = poi.name.orEmpty(),
                    snippet = poi.address?.street.orEmpty(),
                    latLng = poi.geoLatLng,
                    icon = searchPoiMarker,
                    zIndex = 0f
                )
            ) { geoMarker ->
                view.searchPoiMarkers[geoMarker] = SearchPoiMarker(geoMarker, false, poi)
            }
        }
        view.geoMap.get().animateCamera(poiList.map { it.geoLatLng }, 16f)
    }

}
