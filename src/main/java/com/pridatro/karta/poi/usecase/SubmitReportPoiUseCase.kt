/*
 * Declares submitting a report on a POI from its original and edited details plus photos,
 * returning a submission UUID.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.model.PhotoSubmission
import com.pridatro.karta.poi.model.ReportPoiDetail
import java.util.UUID

interface SubmitReportPoiUseCase {
    suspend fun submitReportPoi(
        reportPoiDetail: ReportPoiDetail,
        editedReportPoiDetail: ReportPoiDetail,
        assets: List<PhotoSubmission>
    ): UUID
}
