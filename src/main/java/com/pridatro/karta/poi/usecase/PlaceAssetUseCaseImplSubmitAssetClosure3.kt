package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.component.db.model.PlaceAssets
import com.pridatro.karta.poi.component.db.model.Status

import kotlinx.coroutines.flow.FlowCollector

/**
 * On upload failure, puts the asset back to pending and rethrows the error.
 */
internal class PlaceAssetUseCaseImplSubmitAssetClosure3(
    private val impl: PlaceAssetUseCaseImpl,
    private val placeAssets: PlaceAssets
) : suspend FlowCollector<Boolean>.(Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>, t: Throwable) {
        // Resetting to PENDING keeps the asset eligible for a later retry; rethrowing lets the
        // caller still see the failure.
        impl.placeAssetsDao.setStatus(arrayOf(placeAssets.id), Status.PENDING)
        throw t
    }
}
