/*
 * Declares the analytics calls for the flow that submits a new place. Most calls carry the user's
 * suggested name along with an input value or a map position. PoiSubmissionEventTrackerImpl turns
 * each call into exactly one event.
 */
package com.pridatro.karta.poi.component.analytic.tracker

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.AssetMetadata
import com.pridatro.karta.poi.model.Photo
import com.pridatro.karta.poi.usecase.wifi.PoiWifiScanResult

interface PoiSubmissionEventTracker {

    fun sendDefault(suggestedName: String)

    fun sendName(suggestedName: String, inputValue: String)

    fun sendAddress(suggestedName: String, inputValue: String)

    /**
     * Location calls pass a GeoLatLng whose latitude and longitude the implementation sends as
     * separate pin coordinates.
     */
    fun sendEditLocation(suggestedName: String, geoLatLng: GeoLatLng)

    fun sendCategory(suggestedName: String, inputValue: String)

    fun sendPhoto(suggestedName: String, inputValue: String)

    /**
     * The photo removal calls take only the Photo and no suggested name.
     */
    fun sendRemovePhotoGallery(photo: Photo)

    fun sendRemovePhotoPreview(photo: Photo)

    fun sendGallery(suggestedName: String, inputValue: String)

    /**
     * The Wi-Fi scan result and the asset metadata may be null; the implementation then omits the
     * related properties.
     */
    fun sendSubmit(
        suggestedName: String,
        inputValue: String,
        poiWifiScanResult: PoiWifiScanResult?,
        assetsMetadata: Array<AssetMetadata>?
    )

    fun sendSubmitPhoto(
        suggestedName: String,
        inputValue: String,
        photoSubmissionTime: Int
    )

    fun sendMovePin(suggestedName: String, geoLatLng: GeoLatLng)

    fun sendStayLocation(suggestedName: String, geoLatLng: GeoLatLng)

    fun sendLeaveLocation(suggestedName: String, geoLatLng: GeoLatLng)

    fun sendMapBack(suggestedName: String)

    fun sendBack(suggestedName: String)

    /**
     * Takes only the layer state and no suggested name.
     */
    fun sendSatelliteLayer(isLayerActive: Boolean)
}
