package com.fenvovel.osv.kartacam.upload

import com.pridatro.karta.cam.network.response.CreateGroupJobResponse
import com.fenvovel.osv.utils.Log

/**
 * A callback function that is invoked upon the successful creation of a group job
 * during the upload by date.
 *
 * It stores the created group job as the handler's current upload job and then
 * runs [onComplete].
 *
 * @param handler The [KartaCamGroupUploadHandler] instance that owns and manages the upload operation.
 * @param onComplete A lambda function to be executed after the creation succeeded.
 */
internal class KartaCamGroupUploadHandlerUploadByDateClosure1x1x1x1(
    private val handler: KartaCamGroupUploadHandler,
    private val onComplete: () -> Unit
) : (CreateGroupJobResponse) -> Unit {
    /**
     * Runs when the group job is created during the upload by date.
     */
    override fun invoke(it: CreateGroupJobResponse) {
        // The job is stored on the handler before onComplete, so work started by onComplete can
        // read it.
        handler.currentUploadJob = with(handler) { it.groupJob.toUploadJob() }
        Log.d(
            tag = KartaCamGroupUploadHandler.TAG,
            message = "startUploadJob. " +
                    "Status: success. " +
                    "Message: start time ${it.groupJob.startTimeUtc} " +
                    "jobId ${handler.currentUploadJob?.jobId}"
        )
        // Runs only after the job is stored and logged.
        onComplete()
    }
}
