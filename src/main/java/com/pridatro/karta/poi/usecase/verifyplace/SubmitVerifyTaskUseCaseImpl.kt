/*
 * Turns verify and report submissions into JSON with Gson and hands each one, with its photos as
 * an array, to the upload scheduler. It returns the UUID taken from the second element of the pair
 * the scheduler gives back.
 */
package com.pridatro.karta.poi.usecase.verifyplace

import android.content.Context
import com.google.gson.Gson
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler
import com.pridatro.karta.poi.model.PhotoSubmission
import com.pridatro.karta.poi.model.VerifyPoi
import com.pridatro.karta.poi.model.toSubmitVerifyRequest
import com.pridatro.karta.poi.repo.network.model.Feedback
import com.pridatro.karta.poi.util.Language
import java.util.Locale
import java.util.UUID

class SubmitVerifyTaskUseCaseImpl(
    private val gson: Gson,
    private val context: Context,
    private val poiUploadScheduler: PoiUploadScheduler
) : SubmitVerifyTaskUseCase {

    override fun submitTask(
        taskId: String,
        verifyPoi: VerifyPoi,
        assets: List<PhotoSubmission>
    ): UUID {
        // The request's language code comes from the device's default locale at the time of
        // submission, not from the task.
        return poiUploadScheduler.moveAndUploadVerifyTask(
            context,
            gson.toJson(
                verifyPoi.toSubmitVerifyRequest(
                    taskId,
                    Language.getLanguageCode(Locale.getDefault())
                )
            ),
            assets.toTypedArray()
        ).second
    }

    override fun submitReport(
        taskId: String,
        feedback: Feedback,
        assets: List<PhotoSubmission>
    ): UUID {
        // copy puts the given taskId on a new Feedback and leaves the caller's object unchanged.
        return poiUploadScheduler.moveAndUploadFeedback(
            context,
            gson.toJson(feedback.copy(taskId = taskId)),
            assets.toTypedArray()
        ).second
    }
}
