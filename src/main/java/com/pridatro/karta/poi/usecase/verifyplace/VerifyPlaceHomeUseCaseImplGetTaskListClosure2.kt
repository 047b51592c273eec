/*
 * Its signature fits the action of the kotlinx catch operator: given the collector and the error,
 * it logs the message under the owner's tag and emits null in place of a response.
 */
package com.pridatro.karta.poi.usecase.verifyplace

import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.model.TaskListResponse

import kotlinx.coroutines.flow.FlowCollector

// Logs the upstream failure and emits null in place of a response.
internal class VerifyPlaceHomeUseCaseImplGetTaskListClosure2(
    private val owner: VerifyPlaceHomeUseCaseImpl
) : suspend (FlowCollector<ApiResponse<TaskListResponse>?>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ApiResponse<TaskListResponse>?>,
        e: Throwable
    ) {
        // A throwable with no message is logged as an empty string rather than skipped.
        owner.logger.e(VerifyPlaceHomeUseCaseImpl.TAG, e.message ?: "")
        // The map closure turns this null into an empty task list.
        collector.emit(null)
    }
}
