/*
 * Sends one analytics event per step of the new-place submission flow, all under the
 * GEO_POI_CROWDSOURCING_SUBMISSION state. Each override builds an EventBuilder with its own action
 * name, puts the suggested name plus an input value or pin coordinates, then builds the event and
 * hands it to the injected Analytic's track. The submit call also attaches the photo asset keys
 * and, when a non-empty scan exists, Wi-Fi details built by AnalyticsUtil. The two photo removal
 * calls share one private helper that reports the photo's key and its quality and OCR labels. The
 * class keeps no state between calls.
 */
package com.pridatro.karta.poi.component.analytic.tracker

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.analytics.eventbuilder.EventBuilder
import com.pridatro.karta.poi.component.analytic.AnalyticsUtil
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.AssetMetadata
import com.pridatro.karta.poi.model.Photo
import com.pridatro.karta.poi.usecase.wifi.PoiWifiPointResult
import com.pridatro.karta.poi.usecase.wifi.PoiWifiScanResult

class PoiSubmissionEventTrackerImpl(private val analytics: Analytic) : PoiSubmissionEventTracker {
    override fun sendDefault(suggestedName: String) {
        EventBuilder("GEO_POI_CROWDSOURCING_SUBMISSION", "DEFAULT").also {
            it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
        }.build().let(analytics::track)
    }

    override fun sendName(suggestedName: String, inputValue: String) {
        EventBuilder("GEO_POI_CROWDSOURCING_SUBMISSION", "NAME").also {
            it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            it.put("INPUT_VALUE", inputValue)
        }.build().let(analytics::track)
    }

    override fun sendAddress(suggestedName: String, inputValue: String) {
        EventBuilder("GEO_POI_CROWDSOURCING_SUBMISSION", "ADDRESS").also {
            it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            it.put("INPUT_VALUE", inputValue)
        }.build().let(analytics::track)
    }

    /**
     * Latitude and longitude go in as two separate keys, PIN_LAT and PIN_LON, rather than as one
     * combined value; the same pair is used by the pin and location events below.
     */
    override fun sendEditLocation(suggestedName: String, geoLatLng: GeoLatLng) {
        EventBuilder("GEO_POI_CROWDSOURCING_SUBMISSION", "EDIT_LOCATION").also {
            it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            it.put("PIN_LAT", geoLatLng.latitude)
            it.put("PIN_LON", geoLatLng.longitude)
        }.build().let(analytics::track)
    }

    override fun sendCategory(suggestedName: String, inputValue: String) {
        EventBuilder("GEO_POI_CROWDSOURCING_SUBMISSION", "CATEGORY").also {
            it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            it.put("INPUT_VALUE", inputValue)
        }.build().let(analytics::track)
    }

    override fun sendPhoto(suggestedName: String, inputValue: String) {
        EventBuilder("GEO_POI_CROWDSOURCING_SUBMISSION", "PHOTO").also {
            it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            it.put("INPUT_VALUE", inputValue)
        }.build().let(analytics::track)
    }

    override fun sendGallery(suggestedName: String, inputValue: String) {
        EventBuilder("GEO_POI_CROWDSOURCING_SUBMISSION", "GALLERY").also {
            it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            it.put("INPUT_VALUE", inputValue)
        }.build().let(analytics::track)
    }

    override fun sendMovePin(suggestedName: String, geoLatLng: GeoLatLng) {
        EventBuilder("GEO_POI_CROWDSOURCING_SUBMISSION", "MOVE_PIN").also {
            it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            it.put("PIN_LAT", geoLatLng.latitude)
            it.put("PIN_LON", geoLatLng.longitude)
        }.build().let(analytics::track)
    }

    /**
     * The stay and leave calls report the action names KEEP_LOCATION and DISCARD_LOCATION.
     */
    override fun sendStayLocation(suggestedName: String, geoLatLng: GeoLatLng) {
        EventBuilder("GEO_POI_CROWDSOURCING_SUBMISSION", "KEEP_LOCATION").also {
            it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            it.put("PIN_LAT", geoLatLng.latitude)
            it.put("PIN_LON", geoLatLng.longitude)
        }.build().let(analytics::track)
    }

    override fun sendLeaveLocation(suggestedName: String, geoLatLng: GeoLatLng) {
        EventBuilder("GEO_POI_CROWDSOURCING_SUBMISSION", "DISCARD_LOCATION").also {
            it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            it.put("PIN_LAT", geoLatLng.latitude)
            it.put("PIN_LON", geoLatLng.longitude)
        }.build().let(analytics::track)
    }

    override fun sendMapBack(suggestedName: String) {
        EventBuilder("GEO_POI_CROWDSOURCING_SUBMISSION", "MAP_BACK").also {
            it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
        }.build().let(analytics::track)
    }

    override fun sendBack(suggestedName: String) {
        EventBuilder("GEO_POI_CROWDSOURCING_SUBMISSION", "BACK").also {
            it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
        }.build().let(analytics::track)
    }

    override fun sendSubmit(
        suggestedName: String,
        inputValue: String,
        poiWifiScanResult: PoiWifiScanResult?,
        assetsMetadata: Array<AssetMetadata>?
    ) {
        EventBuilder("GEO_POI_CROWDSOURCING_SUBMISSION", "SUBMIT").also {
            it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            it.put("INPUT_VALUE", inputValue)
            // Each asset's assetKey becomes one entry of the PHOTO_REFERENCE_ID list. A null array
            // skips the key, but an empty array still puts an empty list.
            assetsMetadata?.let { images -> it.put("PHOTO_REFERENCE_ID", images.map(AssetMetadata::assetKey)) }
            // Wi-Fi properties are added only when the result is non-null and its scan list is
            // non-null and non-empty. For example, a result with an empty scan adds nothing, even
            // if it has a connected BSSID.
            poiWifiScanResult?.let { result ->
                result.scan?.takeIf(List<PoiWifiPointResult>::isNotEmpty)?.also { scan ->
                    val wifiInformationString = AnalyticsUtil.buildWifiInformationString(
                        scan,
                        result.connectedBSSID,
                        result.location
                    )
                    // Merges the string built from the scan, the connected BSSID and the location
                    // into the event's properties with putAll.
                    it.putAll(wifiInformationString)
                }
            }
        }.build().let(analytics::track)
    }

    override fun sendSubmitPhoto(
        suggestedName: String,
        inputValue: String,
        photoSubmissionTime: Int
    ) {
        EventBuilder("GEO_POI_CROWDSOURCING_SUBMISSION", "SUBMIT_PHOTO").also {
            it.put("MISSING_PLACE_SUGGESTED_NAME", suggestedName)
            it.put("INPUT_VALUE", inputValue)
            // The submission time is sent unchanged as the Int the caller passes.
            it.put("SUBMISSION_TIME", photoSubmissionTime)
        }.build().let(analytics::track)
    }

    /**
     * Only LAYER_ACTIVE is sent; this event carries no suggested name.
     */
    override fun sendSatelliteLayer(isLayerActive: Boolean) {
        EventBuilder("GEO_POI_CROWDSOURCING_SUBMISSION", "SATELLITE_LAYER").also {
            it.put("LAYER_ACTIVE", isLayerActive)
        }.build().let(analytics::track)
    }

    /**
     * Gallery and preview removals differ only in the action name passed to the shared helper.
     */
    override fun sendRemovePhotoGallery(photo: Photo) {
        sendRemovePhoto("REMOVE_GALLERY_IMAGE", photo)
    }

    override fun sendRemovePhotoPreview(photo: Photo) {
        sendRemovePhoto("REMOVE_PREVIEW_IMAGE", photo)
    }

    /**
     * Reports which photo was removed through its key and its two labels, and uses the same
     * submission state as every other event here.
     */
    private fun sendRemovePhoto(event: String, photo: Photo) {
        EventBuilder("GEO_POI_CROWDSOURCING_SUBMISSION", event).also {
            it.put("PHOTO_REFERENCE_ID", photo.key)
            // Sends a two-element list holding the name of photo.quality followed by
            // photo.ocr.label.
            it.put("IMAGE_ML_RESPONSE_STRING", listOf(photo.quality.name, photo.ocr.label))
            it.put("PHOTO_REFERENCE_ID", photo.key)
        }.build().let(analytics::track)
    }
}
