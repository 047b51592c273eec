/*
 * Builds the upload details for one stored place: its JSON content is parsed, then the photos and
 * asset metadata are replaced with values taken from the place's assets.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.PlaceWithAssets
import com.pridatro.karta.poi.model.AssetMetadata
import com.pridatro.karta.poi.model.SubmitPoiDetails
import kotlinx.coroutines.flow.FlowCollector

class UploadPoiByIdMapCollector(
    private val collector: FlowCollector<SubmitPoiDetails>,
    private val mapFlow: PoiSubmissionUseCaseImplUploadPoiByIdInlinedMapClosure,
) : FlowCollector<PlaceWithAssets> {
    override suspend fun emit(value: PlaceWithAssets) {
        val details: SubmitPoiDetails =
            mapFlow.impl.gson.fromJson(value.place.content, SubmitPoiDetails::class.java)
        // A missing server path becomes an empty string, so photos and assetMetadata both keep one
        // entry per asset in the same order, and their indexes line up.
        val serverPaths = value.placeAssets.map { it.serverPath ?: "" }.toTypedArray()
        // Assets without readable metadata get an empty placeholder entry
        val assetMetadata = value.placeAssets.map { asset ->
            asset.metadata?.let { mapFlow.impl.gson.fromJson(it, AssetMetadata::class.java) } ?: AssetMetadata("")
        }.toTypedArray()
        // copy keeps every other field parsed from the content, while any photos or assetMetadata
        // stored in the JSON are overwritten.
        collector.emit(details.copy(photos = serverPaths, assetMetadata = assetMetadata))
    }
}
