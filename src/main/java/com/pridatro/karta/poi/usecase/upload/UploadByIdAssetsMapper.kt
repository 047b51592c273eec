/*
 * Builds the network payload for one stored place by parsing its saved JSON content and replacing
 * the images with its assets' server paths.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.PlaceWithAssets
import com.pridatro.karta.poi.component.db.model.VerifyPoiType
import com.pridatro.karta.poi.model.AssetMetadata
import com.pridatro.karta.poi.repo.network.model.Feedback
import com.pridatro.karta.poi.repo.network.model.VerifyPoiResponse

internal class UploadByIdAssetsMapper(
    private val impl: VerifyPlaceSubmissionUseCaseImpl
) {
    /**
     * An asset without a server path still yields an entry, so images keeps one entry per asset,
     * in asset order.
     */
    fun map(assets: PlaceWithAssets, type: VerifyPoiType) =
        assets.placeAssets.map { it.serverPath ?: "" }.let { serverPaths ->
            val assetMetadata: List<AssetMetadata> =
                assets.placeAssets
                    .map { it.metadata }
                    .map { it?.let { json -> impl.gson.fromJson(json, AssetMetadata::class.java) } ?: AssetMetadata("") }
            // The verify type decides which model the content is parsed as, and both models
            // receive the same images list.
            when (type) {
                VerifyPoiType.VERIFY_POI -> impl.gson
                    .fromJson(assets.place.content, VerifyPoiResponse::class.java)
                    .copy(images = serverPaths)
                VerifyPoiType.REPORT_VERIFY_POI -> impl.gson
                    .fromJson(assets.place.content, Feedback::class.java)
                    .copy(images = serverPaths)
            }
        }
}
