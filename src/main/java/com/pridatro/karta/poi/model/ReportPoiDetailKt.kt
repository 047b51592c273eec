/*
 * Turns a ReportPoiDetail into the request payloads for a problem report and for
 * place-verification feedback.
 */
@file:JvmName("ReportPoiDetailKt")

package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.repo.network.model.Feedback
import com.pridatro.karta.poi.usecase.wifi.PoiWifiScanResult

/**
 * Throws a plain Exception when poiId or reason is null. The remark parameter is sent, not the
 * stored remark, and the report location and address fields are sent as null when those arguments
 * are null.
 */
internal fun ReportPoiDetail.toSubmitReportPoi(
    reportLocation: GeoLatLng?,
    reportAddress: Address?,
    remark: String?,
    language: String,
    wifiScanResult: PoiWifiScanResult?
) = SubmitReportPoi(
    poiId ?: throw Exception("Poi ID is NULL"),
    name,
    location.latitude,
    location.longitude,
    userLocation.latitude,
    userLocation.longitude,
    language,
    null,
    (reason ?: throw Exception("Reason is NULL")).index,
    remark,
    reportLocation?.latitude,
    reportLocation?.longitude,
    reportAddress?.street,
    reportAddress?.block,
    reportAddress?.unit,
    reportAddress?.postCode,
    wifiScanResult
)

internal fun ReportPoiDetail.toSubmitVerifyPlaceFeedback(
    taskId: String,
    language: String,
): Feedback {
    // With no reason set, VERIFY_PLACE_OTHERS is used. The name is keyed by language, so "en" and
    // "Cafe" give {en=Cafe}, and no images are sent.
    return Feedback(
        taskId = taskId,
        images = emptyList(),
        reasonCode = (reason ?: ReportProblemCategory.VERIFY_PLACE_OTHERS).index,
        name = mapOf(language to name),
        remarks = remark
    )
}
