/*
 * Turns each tracker call into one analytics event in the GEO_KARTAPOI_POI_DETAIL category. For
 * each call a fresh EventBuilder is named with the action, filled with key-value attributes, built
 * and handed to the injected Analytic. Three private helpers hold the attribute sets that several
 * actions repeat: sendPOIMovement adds pin, satellite flag, POI ID and an optional zoom, sendPoi
 * adds pin and POI ID, and sendInput adds an input value and POI ID. No state is kept between
 * calls, so the calls can come in any order.
 */
package com.pridatro.karta.poi.component.analytic.tracker

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.analytics.eventbuilder.EventBuilder
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

class EditPlaceScreenEventTrackerImpl(private val analytics: Analytic) : EditPlaceScreenEventTracker {

    override fun sendDefault(geoLatLng: GeoLatLng, isSatelliteLayerActive: Boolean, poiID: String) {
        // No zoom level is passed, so the DEFAULT event never carries a ZOOM_LEVEL key.
        sendPOIMovement(event = "DEFAULT", geoLatLng = geoLatLng, isSatelliteLayerActive = isSatelliteLayerActive, poiID = poiID)
    }

    override fun sendMoveMap(geoLatLng: GeoLatLng, isSatelliteLayerActive: Boolean, poiID: String, zoomLevel: Float) {
        // zoomLevel is non-null here, so MOVE_MAP carries the DEFAULT attributes plus ZOOM_LEVEL.
        sendPOIMovement(event = "MOVE_MAP", geoLatLng = geoLatLng, isSatelliteLayerActive = isSatelliteLayerActive, poiID = poiID, zoomLevel = zoomLevel)
    }

    override fun sendBack() {
        // Sends only the category and action, with no attributes.
        val builder = EventBuilder("GEO_KARTAPOI_POI_DETAIL", "BACK")
        analytics.track(builder.build())
    }

    /**
     * Built inline rather than through sendPOIMovement because it sends no POI_ID but always sends
     * ZOOM_LEVEL.
     */
    override fun sendChangeZoom(geoLatLng: GeoLatLng, isSatelliteLayerActive: Boolean, zoomLevel: Float) {
        val builder = EventBuilder("GEO_KARTAPOI_POI_DETAIL", "CHANGE_ZOOM")
        builder.put("PIN_LAT", geoLatLng.latitude)
        builder.put("PIN_LON", geoLatLng.longitude)
        builder.put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
        builder.put("ZOOM_LEVEL", zoomLevel)
        analytics.track(builder.build())
    }

    /**
     * Sends the pin and the satellite flag but no POI ID, matching the interface signature.
     */
    override fun sendMyLocation(geoLatLng: GeoLatLng, isSatelliteLayerActive: Boolean) {
        val builder = EventBuilder("GEO_KARTAPOI_POI_DETAIL", "MY_LOCATION")
        builder.put("PIN_LAT", geoLatLng.latitude)
        builder.put("PIN_LON", geoLatLng.longitude)
        builder.put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
        analytics.track(builder.build())
    }

    override fun sendUpdateInformation(geoLatLng: GeoLatLng, poiID: String) {
        sendPoi(event = "UPDATE_INFORMATION", geoLatLng = geoLatLng, poiID = poiID)
    }

    override fun sendReportProblem(geoLatLng: GeoLatLng, poiID: String) {
        sendPoi(event = "REPORT_PROBLEM", geoLatLng = geoLatLng, poiID = poiID)
    }

    override fun sendExpandPoiDetail(geoLatLng: GeoLatLng, poiID: String) {
        sendPoi(event = "EXPAND_POI_DETAIL", geoLatLng = geoLatLng, poiID = poiID)
    }

    override fun sendCollapsePoiDetail(geoLatLng: GeoLatLng, poiID: String) {
        sendPoi(event = "COLLAPSE_POI_DETAIL", geoLatLng = geoLatLng, poiID = poiID)
    }

    /**
     * Sends no coordinates or POI ID, only the two layer flags.
     */
    override fun sendSatelliteLayer(isLayerActive: Boolean, isSatelliteLayerActive: Boolean) {
        val builder = EventBuilder("GEO_KARTAPOI_POI_DETAIL", "STATELLITE_LAYER")
        builder.put("LAYER_ACTIVE", isLayerActive)
        builder.put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
        analytics.track(builder.build())
    }

    override fun sendPhoto(inputValue: String, poiID: String) {
        sendInput(event = "PHOTO", inputValue = inputValue, poiID = poiID)
    }

    override fun sendGallery(inputValue: String, poiID: String) {
        sendInput(event = "GALLERY", inputValue = inputValue, poiID = poiID)
    }

    /**
     * zoomLevel defaults to null so that callers without a zoom can omit it. For example,
     * sendDefault leaves out ZOOM_LEVEL, while sendMoveMap with 15.5 adds ZOOM_LEVEL=15.5.
     */
    private fun sendPOIMovement(event: String, geoLatLng: GeoLatLng, isSatelliteLayerActive: Boolean, poiID: String, zoomLevel: Float? = null) {
        val builder = EventBuilder("GEO_KARTAPOI_POI_DETAIL", event)
        builder.put("PIN_LAT", geoLatLng.latitude)
        builder.put("PIN_LON", geoLatLng.longitude)
        builder.put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
        builder.put("POI_ID", poiID)
        // Zoom level is only reported when the caller provides one
        if (zoomLevel != null) {
            builder.put("ZOOM_LEVEL", zoomLevel)
        }
        analytics.track(builder.build())
    }

    /**
     * Unlike sendPOIMovement, this sends neither the satellite flag nor a zoom level.
     */
    private fun sendPoi(event: String, geoLatLng: GeoLatLng, poiID: String) {
        val builder = EventBuilder("GEO_KARTAPOI_POI_DETAIL", event)
        builder.put("PIN_LAT", geoLatLng.latitude)
        builder.put("PIN_LON", geoLatLng.longitude)
        builder.put("POI_ID", poiID)
        analytics.track(builder.build())
    }

    /**
     * Sends inputValue unchanged, with no coordinates attached.
     */
    private fun sendInput(event: String, inputValue: String, poiID: String) {
        val builder = EventBuilder("GEO_KARTAPOI_POI_DETAIL", event)
        builder.put("INPUT_VALUE", inputValue)
        builder.put("POI_ID", poiID)
        analytics.track(builder.build())
    }
}
