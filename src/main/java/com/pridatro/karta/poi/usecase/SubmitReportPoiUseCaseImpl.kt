/*
 * Compares edited report details with the original and keeps only changed or non-blank values,
 * then serializes the result with Gson and queues it with the photos through the upload scheduler.
 */
package com.pridatro.karta.poi.usecase

import android.content.Context
import com.google.gson.Gson
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler
import com.pridatro.karta.poi.model.Address
import com.pridatro.karta.poi.model.PhotoSubmission
import com.pridatro.karta.poi.model.ReportPoiDetail
import com.pridatro.karta.poi.model.SubmitReportPoi
import com.pridatro.karta.poi.model.toSubmitReportPoi
import com.pridatro.karta.poi.util.Language
import java.util.Locale
import java.util.UUID

internal class SubmitReportPoiUseCaseImpl(
    private val gson: Gson,
    private val context: Context,
    private val poiUploadScheduler: PoiUploadScheduler
) : SubmitReportPoiUseCase {
    override suspend fun submitReportPoi(
        reportPoiDetail: ReportPoiDetail,
        editedReportPoiDetail: ReportPoiDetail,
        assets: List<PhotoSubmission>
    ): UUID {

        // Only send the edited location when its latitude or longitude actually changed
        val newLocation = if (editedReportPoiDetail.location != GeoLatLng.empty) {
            val newLat = editedReportPoiDetail.location.latitude.takeIf { it != reportPoiDetail.location.latitude }

            val newLng = editedReportPoiDetail.location.longitude.takeIf { it != reportPoiDetail.location.longitude }

            // If either coordinate differs, the whole edited location is sent: with original
            // (10.0, 20.0) and edited (10.0, 20.5), the latitude is null and the longitude is not,
            // so (10.0, 20.5) goes out.
            if (newLat != null || newLng != null) editedReportPoiDetail.location else null
        } else {
            null
        }

        val locale = Locale.getDefault()

        // A null or blank edited address is passed on as null.
        val newAddress: Address? = editedReportPoiDetail.address.takeIf { !it.isNullOrBlank() }

        // A blank remark is likewise turned into null.
        val newRemark = editedReportPoiDetail.remark.takeIf { it.isNotBlank() }

        // The Wi-Fi scan result comes from the edited details as is, without being compared with
        // the original.
        val submitReportPoi: SubmitReportPoi = reportPoiDetail.toSubmitReportPoi(
            newLocation,
            newAddress,
            newRemark,
            Language.getLanguageCode(locale),
            editedReportPoiDetail.poiWifiScanResult
        )
        val submitJsonString = gson.toJson(submitReportPoi)

        val (_, submitId) = poiUploadScheduler.moveAndUploadReportPoi(
            context,
            submitJsonString,
            assets.toTypedArray()
        )
        return submitId
    }
}
