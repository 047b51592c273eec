/*
 * Runs a place-verification upload in the background as a WorkManager coroutine worker. It reads a
 * task id, an optional POI type and paired photo path/key arrays from its input data, then injects
 * the use case and calls it. The single status the use case emits, or any exception thrown along
 * the way, is turned into a success result or a failure result. A failure carries a CODE integer
 * and a MESSAGE string.
 */
package com.pridatro.karta.poi.component.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.component.db.model.VerifyPoiType
import com.pridatro.karta.poi.di.DaggerUploadVerifyPlaceWorkerComponent
import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.di.UploadVerifyPlaceWorkerModule
import com.pridatro.karta.poi.model.PhotoSubmission
import com.pridatro.karta.poi.usecase.upload.VerifyPlaceSubmissionUseCase
import com.pridatro.karta.poi.usecase.upload.exception.UnknownException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.withContext

class UploadVerifyPlaceWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    @Inject
    lateinit var useCase: VerifyPlaceSubmissionUseCase

    /**
     * Work runs on the IO dispatcher, and a null SDK instance fails the work before any injection
     * is tried.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        if (KartaPOI.instance == null) {
            return@withContext Result.failure()
        }
        try {
            // Must run before useCase is read, since the lateinit field is only set by this
            // injection.
            setupDI()
            val taskId = inputData.getString(VERIFY_TASK)
            val poiType = inputData.getString(VERIFY_POI_TYPE)
            if (taskId.isNullOrBlank()) {
                return@withContext Result.failure()
            }
            val type = poiType?.let {
                VerifyPoiType.getPoiType(it)
            }
            // Asset paths and keys are paired by index into photo submissions
            val inputPaths = inputData.getStringArray("AssetsPath") ?: arrayOf()
            val inputKeys = inputData.getStringArray("AssetsKey") ?: arrayOf()
            // zip stops at the shorter array, so 3 paths with 2 keys give 2 submissions and the
            // extra path is dropped.
            val submissions: List<PhotoSubmission> = inputPaths.zip(inputKeys).map {
                PhotoSubmission(it.first, it.second)
            }

            // A POI type that is missing or unmapped leaves result null, which falls through to a
            // failure with code 0 and an empty message.
            val result: InnerStatus? = type?.let {
                useCase.uploadTask(
                    taskId,
                    submissions,
                    it
                ).single()
            }
            if (result is InnerStatus.Success) {
                Result.success()
            } else {
                Result.failure(
                    Data.Builder()
                        .putInt(CODE, result?.errorCode ?: 0)
                        .putString(MESSAGE, result?.errorMessage ?: "")
                        .build()
                )
            }
        } catch (e: Throwable) {
            // Only UnknownException keeps its message in the output data, and every other
            // throwable maps to a default Fail status.
            val status = if (e is UnknownException) {
                InnerStatus.UnknownFail(e.message ?: "")
            } else {
                InnerStatus.Fail()
            }
            Result.failure(
                Data.Builder()
                    .putInt(CODE, status.errorCode)
                    .putString(MESSAGE, status.errorMessage)
                    .build()
            )
        }
    }

    /**
     * The cast throws if the SDK component is not a KartaPoiSdkDependency, and doWork catches that
     * as a failure.
     */
    private fun setupDI() = DaggerUploadVerifyPlaceWorkerComponent.builder()
        .uploadVerifyPlaceWorkerModule(UploadVerifyPlaceWorkerModule(context = applicationContext))
        .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent as KartaPoiSdkDependency)
        .build()
        .inject(this)

    /**
     * Keys shared by the input data (task id, POI type) and the failure output data (code,
     * message).
     */
    companion object {
        const val VERIFY_TASK = "VERIFY_TASK"
        const val VERIFY_POI_TYPE = "VERIFY_POI_TYPE"
        const val CODE = "CODE"
        const val MESSAGE = "MESSAGE"
    }
}
