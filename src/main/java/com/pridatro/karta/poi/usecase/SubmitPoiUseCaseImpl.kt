/*
 * Converts a POI detail into a submission tagged with the default locale's language code,
 * serializes it with Gson and queues it through the upload scheduler with the photo assets,
 * returning the submission id from the scheduler's result.
 */
package com.pridatro.karta.poi.usecase

import android.content.Context
import com.google.gson.Gson
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler
import com.pridatro.karta.poi.model.PhotoSubmission
import com.pridatro.karta.poi.model.PoiDetail
import com.pridatro.karta.poi.model.SubmitPoiDetails
import com.pridatro.karta.poi.model.toSubmitPoiDetails
import com.pridatro.karta.poi.util.Language
import java.util.Locale
import java.util.UUID

internal class SubmitPoiUseCaseImpl(
    private val gson: Gson,
    private val context: Context,
    private val poiUploadScheduler: PoiUploadScheduler
) : SubmitPoiUseCase {

    override suspend fun submitPoi(
        poiDetail: PoiDetail,
        assets: List<PhotoSubmission>,
        poiSuggestedName: String
    ): UUID {
        val locale = Locale.getDefault()

        val submitPoiDetail: SubmitPoiDetails =
            poiDetail.toSubmitPoiDetails(Language.getLanguageCode(locale))
        val submitJsonString = gson.toJson(submitPoiDetail)

        // The suggested name goes to the scheduler as its own argument rather than inside the
        // serialized JSON.
        val (_, submitId) = poiUploadScheduler.moveAndUpload(
            context,
            submitJsonString,
            assets.toTypedArray(),
            poiSuggestedName
        )

        return submitId
    }
}
