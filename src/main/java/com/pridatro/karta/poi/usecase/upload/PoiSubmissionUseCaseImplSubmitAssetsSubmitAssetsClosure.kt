package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.PlaceAssets

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow

/**
 * Submit Place Assets using 'flattenMerge' operator, each 'submitAsset' returns Flow<Boolean>.
 */
internal class PoiSubmissionUseCaseImplSubmitAssetsSubmitAssetsClosure(
    private val impl: PoiSubmissionUseCaseImpl
) : suspend (List<PlaceAssets>) -> Flow<Boolean> {

    /**
     * Concurrently submit all the 'asset' objects and merge their boolean results.
     * Submit will not start until the returned flow is collected.
     *
     * @param list List<PlaceAssets>
     * @return Flow<Boolean>
     */
    override suspend fun invoke(list: List<PlaceAssets>): Flow<Boolean> {
        // Nothing here runs until collection; each submitAsset call only builds an inner flow,
        // which flattenMerge then collects concurrently up to its default limit.
        return flow {
            list.forEach {
                // Result order follows completion, not list order; an empty list yields an empty
                // flow.
                emit(impl.submitAsset(it))
            }
        }.flattenMerge()
    }
}
