package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.repo.network.model.AddressResponse
import com.pridatro.karta.poi.repo.network.model.VerifyPoiResponse

/**
 * Free-text fields are sent as a map keyed by language, e.g. street "Main St" with "en" becomes
 * {"en": "Main St"}; a null street or name sends null, not an empty map.
 */
internal fun VerifyPoi.toSubmitVerifyRequest(
    taskId: String,
    language: String
) = VerifyPoiResponse(
    taskId = taskId,
    address = AddressResponse(
        street = this.address?.street?.let {
            mapOf(language to it)
        },
        block = this.address?.block,
        unit = this.address?.unit,
        postCode = this.address?.postCode
    ),
    businessType = this.businessType,
    lat = this.latLng?.latitude,
    lng = this.latLng?.longitude,
    localizedName = this.localizedName?.let {
        mapOf(language to it)
    },
    question = emptyList()
)

/**
 * Nulls are replaced with empty defaults so the report detail always has an address, location and
 * name, though problemCategory may stay null.
 */
internal fun VerifyPoi.toReportPoiDetail() = ReportPoiDetail(
    address = this.address ?: Address(),
    latLng = this.latLng ?: GeoLatLng.empty,
    problemCategory = this.reportReasonCategory,
    localizedName = this.localizedName ?: ""
)
