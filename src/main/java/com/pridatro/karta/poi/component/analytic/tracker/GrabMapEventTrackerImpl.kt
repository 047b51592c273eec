/*
 * Sends map load and zoom-or-move events in the GEO_POI_CROWDSOURCING_HOMEPAGE category through
 * the injected Analytic, building a fresh event on each call.
 */
package com.pridatro.karta.poi.component.analytic.tracker

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.analytics.eventbuilder.EventBuilder
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

class GrabMapEventTrackerImpl(private val analytics: Analytic) : GrabMapEventTracker {

    override fun sendMapLoad(accuracy: Float?, centerLatLng: GeoLatLng, baseDuration: Long, styleDuration: Long, mapProvider: String) {
        val builder = EventBuilder("GEO_POI_CROWDSOURCING_HOMEPAGE", "MAP_LOAD")
        // A null accuracy is sent as 0F, so the GPS_ACCURACY key is always present. A true reading
        // of 0 and a missing one are sent as the same value.
        builder.put("GPS_ACCURACY", accuracy ?: 0F)
        // Both durations pass through unchanged, with no unit conversion here.
        builder.put("BASE_MAP_LOADING_SEC", baseDuration)
        builder.put("STYLE_MAP_LOADING_SEC", styleDuration)
        builder.put("MAP_CENTER_LAT", centerLatLng.latitude)
        builder.put("MAP_CENTER_LON", centerLatLng.longitude)
        builder.put("MAP_PROVIDER", mapProvider)
        analytics.track(builder.build())
    }

    override fun sendZoomOrMoveMap(accuracy: Float?, fromLevel: Double, toLevel: Double, moveReason: String) {
        val builder = EventBuilder("GEO_POI_CROWDSOURCING_HOMEPAGE", "ZOOM_OR_MOVE_MAP")
        // Uses the same null-to-0F rule as sendMapLoad.
        builder.put("GPS_ACCURACY", accuracy ?: 0F)
        builder.put("ZOOM_FROM_LEVEL", fromLevel)
        builder.put("ZOOM_TO_LEVEL", toLevel)
        builder.put("ZOOM_OR_MOVE_REASON", moveReason)
        analytics.track(builder.build())
    }
}
