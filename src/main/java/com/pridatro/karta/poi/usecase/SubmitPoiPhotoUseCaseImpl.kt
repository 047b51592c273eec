/*
 * Builds a photo-edit submission from a POI, the user's position and the device locale's language
 * code, serializes it to JSON with Gson, and passes that JSON with the photo assets to the upload
 * scheduler, returning the submission id it reports.
 */
package com.pridatro.karta.poi.usecase

import android.content.Context
import com.google.gson.Gson
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler
import com.pridatro.karta.poi.model.PhotoSubmission
import com.pridatro.karta.poi.model.PoiItem
import com.pridatro.karta.poi.model.SubmitEditPoiPhoto
import com.pridatro.karta.poi.model.toSubmitEditPoiPhoto
import com.pridatro.karta.poi.util.Language
import java.util.Locale
import java.util.UUID

internal class SubmitPoiPhotoUseCaseImpl(
    private val gson: Gson,
    private val context: Context,
    private val poiUploadScheduler: PoiUploadScheduler
) : SubmitPoiPhotoUseCase {

    override suspend fun submitPoiPhoto(
        userLatLng: GeoLatLng,
        poiItem: PoiItem,
        assets: List<PhotoSubmission>
    ): UUID {
        val locale = Locale.getDefault()

        val submitEditPoiPhoto: SubmitEditPoiPhoto =
            poiItem.toSubmitEditPoiPhoto(userLatLng, Language.getLanguageCode(locale))
        val submitJsonString = gson.toJson(submitEditPoiPhoto)

        // Only the second component of the scheduler's result, the submission id, is kept; the
        // first is ignored.
        val (_, submitId) = poiUploadScheduler.moveAndUploadPhoto(
            context,
            submitJsonString,
            assets.toTypedArray()
        )

        return submitId
    }
}
