/*
 * Submits each asset in a list and combines the per-asset result flows into one flow.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.component.db.model.PlaceAssets

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow

internal class PlaceAssetUseCaseImplSubmitAssetsClosure2(
    private val impl: PlaceAssetUseCaseImpl
) : suspend (List<PlaceAssets>) -> Flow<Boolean> {


    override suspend fun invoke(assetList: List<PlaceAssets>): Flow<Boolean> {

        // flattenMerge collects the inner flows concurrently, so results may interleave out of
        // list order.
        return flow {
            assetList.forEach {
                emit(impl.submitAsset(it))
            }
        }.flattenMerge()

    }
}
