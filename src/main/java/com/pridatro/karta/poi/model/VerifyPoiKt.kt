/*
 * Maps a VerifyPoi to the network verification request and to a ReportPoiDetail.
 */
package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.repo.network.model.AddressResponse
import com.pridatro.karta.poi.repo.network.model.VerifyPoiResponse

internal fun VerifyPoi.toSubmitVerifyRequest(
    taskId: String,
    language: String
) = VerifyPoiResponse(
    taskId = taskId,
    address = AddressResponse(
        street = this.address?.street?.let {
            // Street and name become single-entry maps keyed by language, so language "en" and
            // street "Main St" give {"en": "Main St"}; a null value gives null, not an empty map.
            mapOf(language to it)
        },
        houseNumber = this.address?.block,
        unitLevel = this.address?.unit,
        postalCode = this.address?.postCode
    ),
    businessType = this.businessType,
    latitude = this.latLng?.latitude,
    longitude = this.latLng?.longitude,
    name = this.localizedName?.let {
        mapOf(language to it)
    },
    images = emptyList()
)

/**
 * A null address, location or name falls back to an empty Address, GeoLatLng.empty or an empty
 * string, while reason stays nullable.
 */
internal fun VerifyPoi.toReportPoiDetail() = ReportPoiDetail(
    address = this.address ?: Address(),
    location = this.latLng ?: GeoLatLng.empty,
    reason = this.reportReasonCategory,
    name = this.localizedName ?: ""
)
