/*
 * Builds and enqueues WorkManager jobs that upload points of interest, photos, edits, reports,
 * verify tasks and feedback. Each moveAndUpload* method chains two one-time requests: an
 * AssetsWorker built from the photo submissions, then an upload worker whose input is the given
 * string under a key of its own. Each returns the enqueue Operation paired with the second
 * request's id. uploadAll and uploadAllEdit enqueue a single tagged request, and the matching
 * isUpload*Scheduled methods look that tag up to report whether such work is still pending or
 * running.
 */
package com.pridatro.karta.poi.component.worker

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.pridatro.karta.poi.component.db.model.VerifyPoiType
import com.pridatro.karta.poi.model.PhotoSubmission
import java.util.UUID
import java.util.concurrent.ExecutionException

class PoiUploadScheduler {
    companion object {
        private const val UPLOAD_ALL_WORKER_TAG = "UPLOAD_ALL_WORKER_TAG"
        private const val UPLOAD_ALL_EDIT_WORKER_TAG = "UPLOAD_ALL_EDIT_WORKER_TAG"

    }

    /**
     * WorkManager starts the upload request only after the assets request succeeds, and merges the
     * assets worker's output data into the upload request's input.
     */
    fun moveAndUploadEditPoi(context: Context, poi: String, assets: Array<PhotoSubmission> = arrayOf()): Pair<Operation, UUID> {

        val poiDetailsWorkerData = workDataOf("EditPoi" to poi)
        val uploadEditRequest = OneTimeWorkRequestBuilder<UploadEditPoiWorker>()
                .setInputData(poiDetailsWorkerData)
                .build()

        // An empty assets array still enqueues an AssetsWorker, with two empty arrays as input.
        val workerOperation = WorkManager
                .getInstance(context)
                .beginWith(getAssetsRequest(assets))
                .then(uploadEditRequest)
                .enqueue()

        // The id belongs to the upload request, not the assets request, so observing it reports
        // the final step of the chain.
        return workerOperation to uploadEditRequest.id
    }

    fun moveAndUploadPhoto(context: Context, poi: String, assets: Array<PhotoSubmission> = arrayOf()): Pair<Operation, UUID> {

        val poiDetailsWorkerData = workDataOf("PoiPhoto" to poi)
        val uploadPhotoRequest = OneTimeWorkRequestBuilder<UploadPhotoWorker>()
                .setInputData(poiDetailsWorkerData)
                .build()

        val workerOperation = WorkManager
                .getInstance(context)
                .beginWith(getAssetsRequest(assets))
                .then(uploadPhotoRequest)
                .enqueue()

        return workerOperation to uploadPhotoRequest.id
    }

    fun moveAndUploadReportPoi(context: Context, poi: String, assets: Array<PhotoSubmission> = arrayOf()): Pair<Operation, UUID> {

        val poiDetailsWorkerData = workDataOf("ReportPoi" to poi)
        val uploadReportPoiRequest = OneTimeWorkRequestBuilder<UploadReportPoiWorker>()
                .setInputData(poiDetailsWorkerData)
                .build()

        val workerOperation = WorkManager
                .getInstance(context)
                .beginWith(getAssetsRequest(assets))
                .then(uploadReportPoiRequest)
                .enqueue()

        return workerOperation to uploadReportPoiRequest.id
    }

    /**
     * Because assets has a default and poiSuggestedName follows it, a caller that omits assets
     * must pass poiSuggestedName by name.
     */
    fun moveAndUpload(context: Context, poi: String, assets: Array<PhotoSubmission> = arrayOf(), poiSuggestedName: String): Pair<Operation, UUID> {
        val poiDetailsWorkerData = workDataOf("PoiDetailsKey" to poi, "PoiSuggestedName" to poiSuggestedName)
        val uploadRequest = OneTimeWorkRequestBuilder<UploadWorker>()
                .setInputData(poiDetailsWorkerData)
                .build()

        val workerOperation = WorkManager
                .getInstance(context)
                .beginWith(getAssetsRequest(assets))
                .then(uploadRequest)
                .enqueue()

        return workerOperation to uploadRequest.id
    }

    /**
     * Each call enqueues a new request; nothing here stops duplicates, so isUploadAllScheduled is
     * the check to make first.
     */
    fun uploadAll(context: Context): Pair<Operation, UUID> {
        val request = OneTimeWorkRequestBuilder<UploadAllWorker>()
                .addTag(UPLOAD_ALL_WORKER_TAG)
                .build()

        val operation = WorkManager
                .getInstance(context)
                .enqueue(request)

        return operation to request.id
    }

    fun isUploadAllScheduled(context: Context) = isScheduled(context, UPLOAD_ALL_WORKER_TAG)

    fun uploadAllEdit(context: Context): Pair<Operation, UUID> {
        val request = OneTimeWorkRequestBuilder<UploadAllEditWorker>()
                .addTag(UPLOAD_ALL_EDIT_WORKER_TAG)
                .build()

        val operation = WorkManager
                .getInstance(context)
                .enqueue(request)

        return operation to request.id
    }

    fun isUploadAllEditScheduled(context: Context) = isScheduled(context, UPLOAD_ALL_EDIT_WORKER_TAG)

    /**
     * Verify tasks and feedback both run UploadVerifyPlaceWorker with the payload under the same
     * key; only the VERIFY_POI_TYPE value tells them apart.
     */
    fun moveAndUploadVerifyTask(context: Context, verifyPoi: String, assets: Array<PhotoSubmission> = arrayOf()): Pair<Operation, UUID> {
        val verifyTaskWorkerData = workDataOf("VERIFY_TASK" to verifyPoi, "VERIFY_POI_TYPE" to VerifyPoiType.VERIFY_POI.name)
        val uploadVerifyTaskRequest = OneTimeWorkRequestBuilder<UploadVerifyPlaceWorker>()
                .setInputData(verifyTaskWorkerData)
                .build()

        val workerOperation = WorkManager
                .getInstance(context)
                .beginWith(getAssetsRequest(assets))
                .then(uploadVerifyTaskRequest)
                .enqueue()

        return workerOperation to uploadVerifyTaskRequest.id
    }

    /**
     * Same chain as moveAndUploadVerifyTask, but tagged with REPORT_VERIFY_POI as the type.
     */
    fun moveAndUploadFeedback(context: Context, feedback: String, assets: Array<PhotoSubmission> = arrayOf()): Pair<Operation, UUID> {
        val feedbackWorkerData = workDataOf("VERIFY_TASK" to feedback, "VERIFY_POI_TYPE" to VerifyPoiType.REPORT_VERIFY_POI.name)
        val uploadVerifyTaskRequest = OneTimeWorkRequestBuilder<UploadVerifyPlaceWorker>()
                .setInputData(feedbackWorkerData)
                .build()

        val workerOperation = WorkManager
                .getInstance(context)
                .beginWith(getAssetsRequest(assets))
                .then(uploadVerifyTaskRequest)
                .enqueue()

        return workerOperation to uploadVerifyTaskRequest.id
    }

    /**
     * Blocks the calling thread on the WorkInfo future, then returns true if any work with the tag
     * is RUNNING or ENQUEUED. Blocked, succeeded, failed or cancelled work counts as not
     * scheduled, and an ExecutionException or InterruptedException also yields false.
     */
    private fun isScheduled(context: Context, tag: String): Boolean {
        val statuses = WorkManager.getInstance(context).getWorkInfosByTag(tag)
        try {
            var running = false
            val workInfoList = statuses.get()
            for (workInfo in workInfoList) {
                val state = workInfo.state
                if ((state == WorkInfo.State.RUNNING) or (state == WorkInfo.State.ENQUEUED)) running = true
            }
            return running
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * The two arrays are parallel: index i of AssetsPath and of AssetsKey come from the same
     * submission, so both keep the input order.
     */
    private fun getAssetsRequest(assets: Array<PhotoSubmission>): OneTimeWorkRequest {
        val assetsWorkerData = workDataOf(
                "AssetsPath" to assets.map { it.uri }.toTypedArray(),
                "AssetsKey" to assets.map { it.key }.toTypedArray()
        )
        return OneTimeWorkRequestBuilder<AssetsWorker>()
                .setInputData(assetsWorkerData)
                .build()
    }
}
