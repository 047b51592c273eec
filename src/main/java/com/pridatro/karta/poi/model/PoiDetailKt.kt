/*
 * Maps a PoiDetail into the two request shapes used for new and edited points. SubmitPoiDetails
 * takes every current value. SubmitEditPoi keeps the current name and coordinates, and puts the
 * caller's new values into separate update fields.
 */
@file:JvmName("PoiDetailKt")

package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.usecase.wifi.PoiWifiScanResult

/**
 * A null street becomes an empty string, and photos and assetMetadata are left null.
 */
fun PoiDetail.toSubmitPoiDetails(language: String): SubmitPoiDetails {
  return SubmitPoiDetails(
    poiId = poiId,
    poiName = name,
    category = category.key,
    lat = location.latitude,
    lng = location.longitude,
    userLat = userLocation.latitude,
    userLng = userLocation.longitude,
    language = language,
    block = address.block,
    street = address.street ?: "",
    unit = address.unit,
    postCode = address.postCode,
    photos = null,
    poiWifiScanResult = poiWifiScanResult,
    assetMetadata = null
  )
}

fun PoiDetail.toSubmitEditPoi(
        newName: String?,
        newCategoryKey: String?,
        newLocation: GeoLatLng?,
        newStreet: String?,
        newBlock: String?,
        newUnit: String?,
        newPostCode: String?,
        language: String,
        poiWifiScanResult: PoiWifiScanResult?
): SubmitEditPoi{
  // Throws a plain Exception when poiId is null. A null newLocation leaves updateLat and updateLng
  // null. The wifi result comes from the argument, not from this detail.
  return SubmitEditPoi(
          poiId = poiId ?: throw Exception("Poi ID is NULL"),
          poiName = name,
          lat = location.latitude,
          lng = location.longitude,
          userLat = userLocation.latitude,
          userLng = userLocation.longitude,
          language = language,
          photos = null,
          name = newName ,
          category = newCategoryKey,
          updateLat = newLocation?.let { newLocation.latitude } ?: null,
          updateLng = newLocation?.let { newLocation.longitude } ?: null,
          street = newStreet,
          block = newBlock,
          unit = newUnit,
          postCode = newPostCode,
          poiWifiScanResult = poiWifiScanResult
  )
}
