package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.PlaceWithAssets
import com.pridatro.karta.poi.component.db.model.VerifyPoiType

/**
 * Turns the stored place and the task type into the request body to submit, with the uploaded
 * assets' server paths in place.
 */
internal class UploadByIdCombineTransform(
    private val outer: UploadByIdSuspendLambda
) : suspend (PlaceWithAssets, VerifyPoiType) -> Any? {
    /**
     * A new mapper is made on every call, built from the use case held by outer.
     */
    override suspend fun invoke(assets: PlaceWithAssets, type: VerifyPoiType): Any? =
        UploadByIdAssetsMapper(outer.useCase).map(assets, type)
}
