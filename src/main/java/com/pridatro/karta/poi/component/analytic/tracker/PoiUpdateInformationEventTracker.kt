/*
 * Declares the analytics calls for the flow that updates information on an existing place. Calls
 * are keyed by a POI id instead of a suggested name. The submit calls take optional Wi-Fi scan
 * results and asset metadata, and the map calls take zoom and satellite layer state.
 */
package com.pridatro.karta.poi.component.analytic.tracker

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.AssetMetadata
import com.pridatro.karta.poi.usecase.wifi.PoiWifiScanResult

interface PoiUpdateInformationEventTracker {
    fun sendDefault(poiId: String)
    fun sendName(poiId: String, inputValue: String)
    fun sendAddress(poiId: String, inputValue: String)
    fun sendCategory(poiId: String, inputValue: String)
    /**
     * Photo and gallery calls take an optional list of photo reference ids next to the input
     * value.
     */
    fun sendPhoto(poiId: String, inputValue: String, photoReferenceIds: List<String>?)
    fun sendGallery(poiId: String, inputValue: String, photoReferenceIds: List<String>?)
    fun sendSubmit(
        poiId: String,
        inputValue: String,
        poiWifiScanResult: PoiWifiScanResult?,
        assetsMetadata: Array<AssetMetadata>?
    )

    /**
     * Unlike the submission flow's photo call, this one also takes the Wi-Fi scan result and the
     * asset metadata.
     */
    fun sendSubmitPhoto(
        poiId: String,
        inputValue: String,
        photoSubmissionTime: Int,
        poiWifiScanResult: PoiWifiScanResult?,
        assetsMetadata: Array<AssetMetadata>?
    )

    fun sendKeepEdit(poiId: String, inputValue: String)

    fun sendDiscardEdit(poiId: String, inputValue: String)

    /**
     * Moving the pin takes no POI id, only the position, the satellite layer state and the zoom
     * level.
     */
    fun sendMovePin(
        geoLatLng: GeoLatLng,
        isSatelliteLayerActive: Boolean,
        zoomLevel: Float
    )

    fun sendKeepLocation(
        poiId: String,
        geoLatLng: GeoLatLng
    )

    fun sendDiscardLocation(
        poiId: String,
        geoLatLng: GeoLatLng
    )

    fun sendMapBack(poiId: String, isSatelliteLayerActive: Boolean)

    /**
     * Takes no arguments, so a back event here can carry no POI id.
     */
    fun sendBack()

    fun sendEditLocation(
        poiId: String,
        geoLatLng: GeoLatLng
    )

    fun sendSatelliteLayer(layerActive: Boolean, isSatelliteLayerActive: Boolean)

    /**
     * Reports a zoom change for the given POI as a Float level.
     */
    fun sendChangeZoom(poiId: String, zoomLevel: Float)
}
