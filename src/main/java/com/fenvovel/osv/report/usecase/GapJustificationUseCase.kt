package com.fenvovel.osv.report.usecase

import com.fenvovel.osv.report.model.GetGapJustificationResponse
import com.fenvovel.osv.report.model.SubmitGapJustificationResponse
import io.reactivex.Single

/**
 * Exposes data for incidents management
 */
interface GapJustificationUseCase {

    /**
     * Call API to report gap justification.
     *
     * @param taskId the task id associated to the segment.
     * @param userId logged user id.
     * @param type the issue type.
     * @param gapSegments selected segments.
     * @param note optional note attached to the report.
     * @return result of the operation.
     */
    fun reportGapJustification(taskId: String, userId: Long, type: Int,
                gapSegments: List<List<List<Double>>>, note: String? = null): Single<SubmitGapJustificationResponse>

    /**
     * Get the gap justification for a task.
     */
    fun getGapJustification(taskId: String): Single<GetGapJustificationResponse>
}
