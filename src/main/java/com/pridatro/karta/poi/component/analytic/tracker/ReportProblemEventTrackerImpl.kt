/*
 * Sends analytics events for the actions of one screen flow, all under the single event name in
 * EVENT_NAME. Every method creates an EventBuilder with its own uppercase action label, adds the
 * fields that action carries (POI id, text input, pin coordinates, zoom level or layer flags) and
 * passes the built event straight to Analytic.track. The methods keep no state between calls, so
 * they can run in any order and each call sends exactly one event. Only the two submit methods add
 * optional data, asset keys and wifi scan details, and each only when it is present.
 */
package com.pridatro.karta.poi.component.analytic.tracker

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.analytics.eventbuilder.EventBuilder
import com.pridatro.karta.poi.component.analytic.AnalyticsUtil
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.AssetMetadata
import com.pridatro.karta.poi.usecase.wifi.PoiWifiScanResult

/**
 * The injected Analytic is the only field; nothing is buffered or retried here, so delivery
 * depends entirely on what track does.
 */
class ReportProblemEventTrackerImpl(private val analytics: Analytic) : ReportProblemEventTracker {

    override fun sendDefault(poiId: String) {
        val builder = EventBuilder(EVENT_NAME, "DEFAULT")
        builder.put("POI_ID", poiId)
        analytics.track(builder.build())
    }

    /**
     * No fields beyond the label, so this event is not tied to any POI.
     */
    override fun sendBack() {
        val builder = EventBuilder(EVENT_NAME, "BACK")
        analytics.track(builder.build())
    }

    override fun sendEditReason(poiId: String, inputValue: String) {
        val builder = EventBuilder(EVENT_NAME, "EDIT_REASON")
        builder.put("POI_ID", poiId)
        // Only this method lowercases its input, using the default-locale toLowerCase, so "Closed"
        // and "CLOSED" both arrive as "closed"; every other INPUT_VALUE sender passes the text
        // unchanged.
        builder.put("INPUT_VALUE", inputValue.toLowerCase())
        analytics.track(builder.build())
    }

    override fun sendEditRemarks(poiId: String, inputValue: String) {
        val builder = EventBuilder(EVENT_NAME, "EDIT_REMARKS")
        builder.put("POI_ID", poiId)
        builder.put("INPUT_VALUE", inputValue)
        analytics.track(builder.build())
    }

    override fun sendPhoto(poiId: String, inputValue: String) {
        val builder = EventBuilder(EVENT_NAME, "PHOTO")
        builder.put("POI_ID", poiId)
        builder.put("INPUT_VALUE", inputValue)
        analytics.track(builder.build())
    }

    override fun sendGallery(poiId: String, inputValue: String) {
        val builder = EventBuilder(EVENT_NAME, "GALLERY")
        builder.put("POI_ID", poiId)
        builder.put("INPUT_VALUE", inputValue)
        analytics.track(builder.build())
    }

    override fun sendDiscardEdit(poiId: String, inputValue: String) {
        val builder = EventBuilder(EVENT_NAME, "DISCARD_EDIT")
        builder.put("POI_ID", poiId)
        builder.put("INPUT_VALUE", inputValue)
        analytics.track(builder.build())
    }

    override fun sendKeepEdit(poiId: String, inputValue: String) {
        val builder = EventBuilder(EVENT_NAME, "KEEP_EDIT")
        builder.put("POI_ID", poiId)
        builder.put("INPUT_VALUE", inputValue)
        analytics.track(builder.build())
    }

    override fun sendAddress(poiId: String, inputValue: String) {
        val builder = EventBuilder(EVENT_NAME, "ADDRESS")
        builder.put("POI_ID", poiId)
        builder.put("INPUT_VALUE", inputValue)
        analytics.track(builder.build())
    }

    /**
     * Latitude and longitude go in as two separate fields, PIN_LAT and PIN_LON; the pin and
     * location methods below reuse these same keys.
     */
    override fun sendEditLocation(poiId: String, geoLatLng: GeoLatLng) {
        val builder = EventBuilder(EVENT_NAME, "EDIT_LOCATION")
        builder.put("POI_ID", poiId)
        builder.put("PIN_LAT", geoLatLng.latitude)
        builder.put("PIN_LON", geoLatLng.longitude)
        analytics.track(builder.build())
    }

    /**
     * Carries no POI id; it records the pin position together with the zoom level and satellite
     * flag at the time of the move.
     */
    override fun sendMovePin(geoLatLng: GeoLatLng, isSatelliteLayerActive: Boolean, zoomLevel: Float) {
        val builder = EventBuilder(EVENT_NAME, "MOVE_PIN")
        builder.put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
        builder.put("PIN_LAT", geoLatLng.latitude)
        builder.put("PIN_LON", geoLatLng.longitude)
        builder.put("ZOOM_LEVEL", zoomLevel)
        analytics.track(builder.build())
    }

    override fun sendKeepLocation(geoLatLng: GeoLatLng) {
        val builder = EventBuilder(EVENT_NAME, "KEEP_LOCATION")
        builder.put("PIN_LAT", geoLatLng.latitude)
        builder.put("PIN_LON", geoLatLng.longitude)
        analytics.track(builder.build())
    }

    override fun sendDiscardLocation(geoLatLng: GeoLatLng) {
        val builder = EventBuilder(EVENT_NAME, "DISCARD_LOCATION")
        builder.put("PIN_LAT", geoLatLng.latitude)
        builder.put("PIN_LON", geoLatLng.longitude)
        analytics.track(builder.build())
    }

    override fun sendMapBack(isSatelliteLayerActive: Boolean) {
        val builder = EventBuilder(EVENT_NAME, "MAP_BACK")
        builder.put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
        analytics.track(builder.build())
    }

    override fun sendChangeZoom(zoomLevel: Float) {
        val builder = EventBuilder(EVENT_NAME, "CHANGE_ZOOM")
        builder.put("ZOOM_LEVEL", zoomLevel)
        analytics.track(builder.build())
    }

    /**
     * Both flags are sent side by side under different keys; neither is compared with or derived
     * from the other.
     */
    override fun sendSatelliteLayer(layerActive: Boolean, isSatelliteLayerActive: Boolean) {
        val builder = EventBuilder(EVENT_NAME, "SATELLITE_LAYER")
        builder.put("LAYER_ACTIVE", layerActive)
        builder.put("SATELLITE_LAYER_ACTIVE", isSatelliteLayerActive)
        analytics.track(builder.build())
    }

    override fun sendSubmit(poiId: String, inputValue: String, poiWifiScanResult: PoiWifiScanResult?, assetsMetadata: Array<AssetMetadata>?) {
        val builder = EventBuilder(EVENT_NAME, "SUBMIT")
        builder.put("POI_ID", poiId)
        builder.put("INPUT_VALUE", inputValue)
        // Asset keys are sent as one list in array order; a null array adds no field, while an
        // empty array adds an empty list.
        assetsMetadata?.let { builder.put("PHOTO_REFERENCE_ID", it.map { metadata -> metadata.assetKey }) }

        // True only when a result exists and its scan is non-empty, so a null result, null scan or
        // empty scan adds no wifi fields; the connected BSSID and location are passed along
        // unchanged.
        if (poiWifiScanResult?.scan?.isNotEmpty() == true) {
            builder.putAll(
                AnalyticsUtil.buildWifiInformationString(
                    poiWifiScanResult.scan,
                    poiWifiScanResult.connectedBSSID,
                    poiWifiScanResult.location
                )
            )
        }
        analytics.track(builder.build())
    }

    /**
     * Builds the same payload as sendSubmit under the SUBMIT_PHOTO label and then adds the
     * submission time, so field changes to one submit method need the same change in the other.
     */
    override fun sendSubmitPhoto(poiId: String, inputValue: String, photoSubmissionTime: Int, poiWifiScanResult: PoiWifiScanResult?, assetsMetadata: Array<AssetMetadata>?) {
        val builder = EventBuilder(EVENT_NAME, "SUBMIT_PHOTO")
        builder.put("POI_ID", poiId)
        builder.put("INPUT_VALUE", inputValue)
        assetsMetadata?.let { builder.put("PHOTO_REFERENCE_ID", it.map { metadata -> metadata.assetKey }) }

        if (poiWifiScanResult?.scan?.isNotEmpty() == true) {
            builder.putAll(
                AnalyticsUtil.buildWifiInformationString(
                    poiWifiScanResult.scan,
                    poiWifiScanResult.connectedBSSID,
                    poiWifiScanResult.location
                )
            )
        }
        // The Int is passed through unchanged; its unit is whatever the caller measured.
        builder.put("SUBMISSION_TIME", photoSubmissionTime)
        analytics.track(builder.build())
    }

    companion object {
        /**
         * Shared by every event this class sends; only the action label passed beside it tells the
         * events apart.
         */
        private const val EVENT_NAME = "GEO_KARTAPOI_REPORT_PROBLEM"
    }
}
