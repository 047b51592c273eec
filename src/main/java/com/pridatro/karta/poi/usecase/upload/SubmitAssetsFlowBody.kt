package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.PlaceAssets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow body that submits each asset of the list and emits the resulting flow
class SubmitAssetsFlowBody(
    private val owner: EditPoiSubmissionUseCaseImplSubmitAssetsClosure2,
    private val list: List<PlaceAssets>
) {
    suspend operator fun invoke(collector: FlowCollector<Flow<Boolean>>) {
        // Each submitAsset call only builds a flow; uploads start when the merged flow collects
        // it.
        list.forEach {
            val flow = owner.impl.submitAsset(it)
            collector.emit(flow)
        }
    }
}
