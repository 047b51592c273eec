/*
 * Declares one event method for each user action on the report-problem screen. Compared with the
 * update-information tracker, photo and gallery take no photo reference list. Keep location,
 * discard location, map back and change zoom take no POI id. Remarks and reason edits have their
 * own methods. The submit methods take optional wifi scan and asset metadata, which may be null.
 */
package com.pridatro.karta.poi.component.analytic.tracker

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.AssetMetadata
import com.pridatro.karta.poi.usecase.wifi.PoiWifiScanResult

interface ReportProblemEventTracker {
	fun sendDefault(poiId: String)
	fun sendBack()
	fun sendPhoto(poiId: String, inputValue: String)
	fun sendGallery(poiId: String, inputValue: String)
	fun sendDiscardEdit(poiId: String, inputValue: String)
	fun sendKeepEdit(poiId: String, inputValue: String)
	fun sendEditRemarks(poiId: String, inputValue: String)
	fun sendEditReason(poiId: String, inputValue: String)
	fun sendEditLocation(poiId: String, geoLatLng: GeoLatLng)
	fun sendAddress(poiId: String, inputValue: String)
	fun sendMovePin(geoLatLng: GeoLatLng, isSatelliteLayerActive: Boolean, zoomLevel: Float)
	fun sendKeepLocation(geoLatLng: GeoLatLng)
	fun sendDiscardLocation(geoLatLng: GeoLatLng)
	fun sendMapBack(isSatelliteLayerActive: Boolean)
	fun sendChangeZoom(zoomLevel: Float)
	fun sendSatelliteLayer(layerActive: Boolean, isSatelliteLayerActive: Boolean)
	fun sendSubmit(poiId: String, inputValue: String, poiWifiScanResult: PoiWifiScanResult?, assetsMetadata: Array<AssetMetadata>?)
	fun sendSubmitPhoto(poiId: String, inputValue: String, photoSubmissionTime: Int, poiWifiScanResult: PoiWifiScanResult?, assetsMetadata: Array<AssetMetadata>?)
}
