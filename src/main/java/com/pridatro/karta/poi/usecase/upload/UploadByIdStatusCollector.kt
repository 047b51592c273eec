/*
 * Translates each submit response of one upload into an InnerStatus for a downstream collector and
 * updates the stored place as it goes. A successful ApiResponse calls delete for the place id and
 * emits Success. Any other value, null included, sets the place back to pending and emits Fail.
 * The internal collector only delegates here, taking the use case and id from the submit lambda's
 * outer object.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.Status
import com.pridatro.karta.poi.component.worker.InnerStatus
import com.pridatro.karta.poi.repo.network.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

private class UploadByIdStatusCollector(
    private val collector: FlowCollector<InnerStatus>,
    private val impl: VerifyPlaceSubmissionUseCaseImpl,
    private val daoId: Long
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(
            when (value) {
                is ApiResponse.Success<*> -> {
                    // Delete runs before Success is emitted, so downstream sees success only after
                    // delete returns.
                    impl.placeAssetUseCase.delete(daoId)
                    InnerStatus.Success()
                }
                else -> {
                    impl.placeAssetUseCase.setPlaceStatus(daoId, Status.PENDING)
                    InnerStatus.Fail()
                }
            }
        )
    }
}

/**
 * Collects the submit responses of one verify upload through [UploadByIdStatusCollector], for the
 * place and use case the submit step holds.
 */
internal class UploadByIdSubmitFlowCollector(
    collector: FlowCollector<InnerStatus>,
    submitLambda: UploadByIdSubmitSuspendLambda
) : FlowCollector<Any?> by UploadByIdStatusCollector(collector, submitLambda.outer.useCase, submitLambda.outer.daoId)
