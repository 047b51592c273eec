package com.pridatro.karta.poi.usecase.verifyplace

import com.pridatro.karta.poi.model.PhotoSubmission
import com.pridatro.karta.poi.model.VerifyPoi
import com.pridatro.karta.poi.repo.network.model.Feedback
import java.util.UUID

/**
 * Both submissions only enqueue work; the returned UUID identifies the enqueued task, not a
 * finished upload.
 */
interface SubmitVerifyTaskUseCase {

    /**
     * Submit verify POI including place metadata and photo
     * @param taskId the task identifier
     * @param verifyPoi this will be translate into a request object
     * @param assets list of photo need to upload
     * @return identifier of the enqueued task
     */
    fun submitTask(taskId: String, verifyPoi: VerifyPoi, assets: List<PhotoSubmission>): UUID

    /**
     * Submit report POI including report POI
     * @param taskId the task identifier
     * @param feedback the report feedback
     */
    fun submitReport(taskId: String, feedback: Feedback, assets: List<PhotoSubmission>): UUID
}
