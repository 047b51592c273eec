/*
 * Creates, tracks and removes SDK markers, pairing each one with a GeoGrabMapMarker in a map keyed
 * by marker id. Adding and removing run under one lock. Click lookup, select and deselect read the
 * map by id, so they only reach markers added here and not yet removed.
 */
package com.pridatro.karta.poi.component.map.impl.grab.component.marker

import com.pridatro.karta.poi.component.map.geo.component.marker.GeoMarker
import com.pridatro.karta.poi.component.map.geo.component.marker.IconFactoryProvider
import com.pridatro.karta.poi.component.map.geo.component.marker.model.GeoMarkerOptions
import com.pridatro.karta.poi.component.map.geo.listener.OnMarkerClickListener
import com.pridatro.karta.poi.component.map.impl.grab.util.toGrabMapMarkerOptions
import com.pridatro.mapsdk.annotations.Marker
import com.pridatro.mapsdk.maps.GrabMap

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class GrabMapMarkerActionAdapter(private val iconFactory: IconFactoryProvider) {
    /**
     * Each value holds the SDK marker, used for select and deselect, and its wrapper, used for
     * click callbacks.
     */
    private val _markerMap = mutableMapOf<Long, Pair<Marker, GeoGrabMapMarker>>()
    private val markerLock = ReentrantLock()

    fun addMarker(optionsList: GeoMarkerOptions,
                  onFinish: (GeoGrabMapMarker) -> Unit,
                  map: GrabMap) {
        // onFinish runs while the lock is still held, so the new entry is already in the map
        // before the caller receives the marker.
        markerLock.withLock {
            val grabMapMarkerOptions = optionsList.toGrabMapMarkerOptions(iconFactory)
            val marker = map.addMarker(grabMapMarkerOptions)
            val geoGrabMapMarker = GeoGrabMapMarker(marker, iconFactory, this)
            _markerMap[marker.id] = Pair(marker, geoGrabMapMarker)
            onFinish.invoke(geoGrabMapMarker)
        }
    }

    fun addMarkers(optionsList: List<GeoMarkerOptions>,
                   onFinish: (List<GeoGrabMapMarker>) -> Unit,
                   map: GrabMap) {
        markerLock.withLock {
            val markerOptions = optionsList.map { it.toGrabMapMarkerOptions(iconFactory) }
            val markers = map.addMarkers(markerOptions)
            // Each entry is stored as its wrapper is built, and the returned list keeps the order
            // the SDK gave the markers.
            val geoGrabMapMarkerList = markers.map {
                val geoGrabMapMarker = GeoGrabMapMarker(it, iconFactory, this)
                _markerMap[it.id] = Pair(it, geoGrabMapMarker)
                geoGrabMapMarker
            }
            onFinish.invoke(geoGrabMapMarkerList)
        }
    }

    /**
     * Removes the marker from the map and then drops its lookup entry; the wrapper's remove also
     * calls this method.
     */
    fun removeMarker(marker: Marker) {
        markerLock.withLock {
            marker.remove()
            _markerMap.remove(marker.id)
        }
    }

    fun setMarkerClickListener(markerClickListener: OnMarkerClickListener, map: GrabMap) {
        // The listener reads the lookup map without the lock; clicks on markers not added through
        // this adapter are not handled.
        map.setOnMarkerClickListener { marker ->
            marker.getGeoMarker()?.let { markerClickListener.onMarkerClick(it) } ?: false
        }
    }

    /**
     * Returns null for a null marker or for an id not in the lookup map, and the click listener
     * then answers false.
     */
    private fun Marker?.getGeoMarker(): GeoMarker? {
        return if (this != null) {
            val marker = _markerMap[this.id]
            marker?.second
        } else {
            null
        }
    }

    /**
     * Unknown or already removed ids do nothing.
     */
    fun selectMarker(id: Long, grabMap: GrabMap) {
        _markerMap[id]?.first?.let {
            grabMap.selectMarker(it)
        }
    }

    fun deselectMarker(id: Long, grabMap: GrabMap) {
        _markerMap[id]?.first?.let {
            grabMap.deselectMarker(it)
        }
    }
}
