package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.PlaceAssets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow

// Submits every asset of the list and merges the per-asset result flows into one
class EditPoiSubmissionUseCaseImplSubmitAssetsClosure2(internal val impl: EditPoiSubmissionUseCaseImpl) :
    suspend (List<PlaceAssets>) -> Flow<Boolean> {
    override suspend fun invoke(list: List<PlaceAssets>): Flow<Boolean> {
        // flattenMerge collects the per-asset flows concurrently, so the booleans may arrive in
        // any order and not in list order.
        return flow {
            SubmitAssetsFlowBody(this@EditPoiSubmissionUseCaseImplSubmitAssetsClosure2, list).invoke(this)
        }.flattenMerge()
    }
}
