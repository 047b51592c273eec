/*
 * Converts a PoiItem into the detail, report and photo-submission models, and builds a PoiItem
 * from an EditPoiItem. A null name becomes an empty string and a null address becomes a default
 * Address, so each target gets non-null values.
 */
@file:JvmName("PoiItemKt")

package com.pridatro.karta.poi.model

import android.content.Context

import com.pridatro.karta.poi.bridge.model.EditPoiItem
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

internal fun PoiItem.toPoiDetails(userLocation: GeoLatLng) =
    PoiDetail(
        name ?: "",
        address ?: Address(),
        geoLatLng,
        userLocation,
        category,
        id
    )

internal fun PoiItem.toReportPoiDetail(userLocation: GeoLatLng) =
    ReportPoiDetail(
        name ?: "",
        address ?: Address(),
        geoLatLng,
        userLocation,
        category,
        poiId = id
    )

internal fun PoiItem.toSubmitEditPoiPhoto(
    userLocation: GeoLatLng,
    language: String
): SubmitEditPoiPhoto {
    // The POI's own coordinates come before the user's, and the two trailing nulls leave the last
    // SubmitEditPoiPhoto arguments unset.
    return SubmitEditPoiPhoto(
        id,
        name ?: "",
        geoLatLng.latitude,
        geoLatLng.longitude,
        userLocation.latitude,
        userLocation.longitude,
        language,
        null,
        null
    )
}

/**
 * A null street becomes an empty string, and a null businessType is looked up in LocalCategory as
 * an empty string; block, unit and postCode pass through unchanged.
 */
internal fun toPoiItem(context: Context, editPoiItem: EditPoiItem) =
    PoiItem(
        id = editPoiItem.id,
        name = editPoiItem.name,
        address = Address(
            editPoiItem.block,
            editPoiItem.street ?: "",
            editPoiItem.unit,
            editPoiItem.postCode
        ),
        geoLatLng = GeoLatLng(editPoiItem.latitude, editPoiItem.longitude),
        distance = editPoiItem.distance,
        category = LocalCategory.getCategory(context, editPoiItem.businessType ?: "")
    )
