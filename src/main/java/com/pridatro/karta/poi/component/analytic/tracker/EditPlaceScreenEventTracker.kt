/*
 * Declares one analytics call per user action on a POI screen, covering map movement, zoom,
 * location, layer toggles, expanding or collapsing the detail, and photo or gallery input. Most
 * calls take the pin coordinates and a POI ID. Callers decide when each call fires, and the
 * interface fixes only which data goes with each event.
 */
package com.pridatro.karta.poi.component.analytic.tracker

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

interface EditPlaceScreenEventTracker {
    fun sendDefault(geoLatLng: GeoLatLng, isSatelliteLayerActive: Boolean, poiID: String)

    /**
     * Takes the same arguments as sendDefault plus zoomLevel, which the implementation adds as an
     * extra attribute.
     */
    fun sendMoveMap(geoLatLng: GeoLatLng, isSatelliteLayerActive: Boolean, poiID: String, zoomLevel: Float)

    fun sendBack()

    fun sendChangeZoom(geoLatLng: GeoLatLng, isSatelliteLayerActive: Boolean, zoomLevel: Float)

    fun sendMyLocation(geoLatLng: GeoLatLng, isSatelliteLayerActive: Boolean)

    fun sendUpdateInformation(geoLatLng: GeoLatLng, poiID: String)

    fun sendReportProblem(geoLatLng: GeoLatLng, poiID: String)

    fun sendExpandPoiDetail(geoLatLng: GeoLatLng, poiID: String)

    fun sendCollapsePoiDetail(geoLatLng: GeoLatLng, poiID: String)

    /**
     * Takes two separate flags, isLayerActive and isSatelliteLayerActive, and both are reported.
     */
    fun sendSatelliteLayer(isLayerActive: Boolean, isSatelliteLayerActive: Boolean)

    fun sendPhoto(inputValue: String, poiID: String)

    fun sendGallery(inputValue: String, poiID: String)
}
