@file:JvmName("PoiDetailKt")

package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.usecase.wifi.PoiWifiScanResult

/**
 * Maps the current state as a submission: location is the POI center, userLocation the submitter's
 * position.
 */
fun PoiDetail.toSubmitPoiDetails(language: String): SubmitPoiDetails {
  return SubmitPoiDetails(
    id = poiId,
    name = name,
    category = category.key,
    centerLatitude = location.latitude,
    centerLongitude = location.longitude,
    currentLatitude = userLocation.latitude,
    currentLongitude = userLocation.longitude,
    language = language,
    block = address.block,
    street = address.street,
    unit = address.unit,
    postCode = address.postCode,
    wifiScanResult = poiWifiScanResult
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
  return SubmitEditPoi(
          id = poiId ?: throw Exception("Poi ID is NULL"),
          name = name,
          latitude = location.latitude,
          longitude = location.longitude,
          currentLatitude = userLocation.latitude,
          currentLongitude = userLocation.longitude,
          language = language,
          category = null,
          newName = newName ,
          newCategory = newCategoryKey,
          newLatitude = newLocation?.let { newLocation.latitude } ?: null,
          newLongitude = newLocation?.let { newLocation.longitude } ?: null,
          newStreet = newStreet,
          newBlock = newBlock,
          newUnit = newUnit,
          newPostCode = newPostCode,
          wifiScanResult = poiWifiScanResult
  )
}
