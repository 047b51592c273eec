/*
 * Declares analytics calls for map load timing and for zoom or move changes, and each call takes a
 * nullable GPS accuracy.
 */
package com.pridatro.karta.poi.component.analytic.tracker

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

interface GrabMapEventTracker {
    fun sendMapLoad(accuracy: Float?, centerLatLng: GeoLatLng, baseDuration: Long, styleDuration: Long, mapProvider: String)

    fun sendZoomOrMoveMap(accuracy: Float?, fromLevel: Double, toLevel: Double, moveReason: String)
}
