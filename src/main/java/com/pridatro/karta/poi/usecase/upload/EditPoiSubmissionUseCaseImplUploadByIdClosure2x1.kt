/*
 * Turns a stored place and its uploaded assets into the network submission model for the given
 * edit type. The place's stored JSON content is parsed into a model for that type, its photo
 * fields are replaced with the assets' server paths, and the model is converted with
 * toSubmitSuggestPoi. Asset paths and metadata are both built in asset order, so the same index
 * refers to the same asset in both arrays.
 */
package com.pridatro.karta.poi.usecase.upload

import com.google.gson.Gson
import com.pridatro.karta.poi.component.db.model.EditPoiType
import com.pridatro.karta.poi.component.db.model.PlaceWithAssets
import com.pridatro.karta.poi.model.AssetMetadata
import com.pridatro.karta.poi.model.SubmitEditPoi
import com.pridatro.karta.poi.model.SubmitEditPoiPhoto
import com.pridatro.karta.poi.model.SubmitReportPoi
import com.pridatro.karta.poi.model.toSubmitSuggestPoi
import com.pridatro.karta.poi.repo.network.model.PhotoUpdateReason
import com.pridatro.karta.poi.repo.network.model.SubmitSuggestPoi

internal class EditPoiSubmissionUseCaseImplUploadByIdClosure2x1(
    private val gson: Gson
) : suspend (PlaceWithAssets, EditPoiType) -> SubmitSuggestPoi {

    override suspend fun invoke(placeWithAssets: PlaceWithAssets, type: EditPoiType): SubmitSuggestPoi {
        // An asset with no server path still takes a slot as an empty string, so this array stays
        // the same length as placeAssets.
        val assetPaths = placeWithAssets.placeAssets
            .map { it.serverPath ?: "" }
            .toTypedArray()

        // Missing or unparsable metadata falls back to an empty entry
        val assetMetaData = placeWithAssets.placeAssets
            .map {
                it.metadata?.let { data -> gson.fromJson(data, AssetMetadata::class.java) }
                    ?: AssetMetadata("")
            }
            .toTypedArray()

        return when (type) {
            EditPoiType.UPLOAD_POI_PHOTO -> {
                var submitEditPoiPhoto = gson.fromJson(
                    placeWithAssets.place.content,
                    SubmitEditPoiPhoto::class.java
                )

                // Only photos and reason are replaced here. Unlike the other branches, no asset
                // metadata is attached, and any stored reasons give way to the single new-photo
                // reason.
                submitEditPoiPhoto = submitEditPoiPhoto.copy(
                    photos = assetPaths,
                    reason = arrayOf(PhotoUpdateReason.UPDATE_A_NEW_PHOTO.reason)
                )
                submitEditPoiPhoto.toSubmitSuggestPoi()
            }
            EditPoiType.REPORT_POI -> {
                var reportPoi = gson.fromJson(placeWithAssets.place.content, SubmitReportPoi::class.java)
                reportPoi = reportPoi.copy(photos = assetPaths, assetMetadata = assetMetaData)
                reportPoi.toSubmitSuggestPoi()
            }
            else -> {
                // This branch handles EDIT_POI and any other type not matched above.
                var editPoi = gson.fromJson(placeWithAssets.place.content, SubmitEditPoi::class.java)
                editPoi = editPoi.copy(photos = assetPaths, assetMetadata = assetMetaData)
                editPoi.toSubmitSuggestPoi()
            }
        }
    }
}
