/*
 * Error handler for an upload flow: it marks the asset PENDING so it stays eligible for a later
 * submission.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.component.db.model.Status
import kotlinx.coroutines.flow.FlowCollector

internal class PlaceAssetUseCaseImplSubmitAssetInvokeSuspendInlinedLetLambda2x2(
    private val transform: PlaceAssetUseCaseImplSubmitAssetClosure2,
) : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Boolean>,
        e: Throwable
    ) {
        transform.impl.placeAssetsDao.setStatus(arrayOf(transform.placeAssets.id), Status.PENDING)
        // The error is thrown again so downstream collectors still see the failure.
        throw e
    }
}
