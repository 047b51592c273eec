/*
 * Runs as a WorkManager job that uploads photos for a point of interest, sending them through the
 * same submission use case as edits but tagged UPLOAD_POI_PHOTO. doWork checks that the SDK
 * exists, then calls setupDI to inject the use case. It then reads the payload and photo arrays
 * from the input data. The single status that comes back decides between success and a failure
 * with CODE and MESSAGE data.
 */
package com.pridatro.karta.poi.component.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.component.db.model.EditPoiType
import com.pridatro.karta.poi.di.DaggerUploadEditPoiWorkerComponent
import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.di.UploadEditPoiWorkerModule
import com.pridatro.karta.poi.model.PhotoSubmission
import com.pridatro.karta.poi.usecase.upload.EditPoiSubmissionUseCase
import com.pridatro.karta.poi.usecase.upload.exception.UnknownException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.single

class UploadPhotoWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Fails at once, with no output data, when the SDK has not been set up.
        if (KartaPOI.instance == null) return@withContext Result.failure()
        try {
            setupDI()
            // The payload under POI_PHOTO is required; a null or blank value ends the job before
            // anything is uploaded.
            val edit = inputData.getString(POI_PHOTO)
            if (edit.isNullOrBlank()) {
                return@withContext Result.failure()
            } else {
                val assetsKey = inputData.getStringArray("AssetsKey") ?: emptyArray()
                val assetsPath = inputData.getStringArray("AssetsPath") ?: emptyArray()
                // Paths and keys are matched by position and truncated to the shorter array. Two
                // paths with four keys give two submissions, and the extra keys are ignored.
                val photos =
                        assetsPath.zip(assetsKey) { path, key ->
                            PhotoSubmission(
                                path,
                                key
                            )
                        }

                // The flow must emit exactly one status; zero or several make single() throw,
                // which is reported as Fail.
                val result = editPoiSubmissionUseCase.uploadNewSuggestPoi(edit, photos, EditPoiType.UPLOAD_POI_PHOTO).single()
                return@withContext when (result) {
                    is InnerStatus.Success -> Result.success()
                    else -> Result.failure(
                            workDataOf(
                                    CODE to result.errorCode,
                                    MESSAGE to result.errorMessage
                            )
                    )
                }
            }
        } catch (e: Throwable) {
            // Exceptions from injection, the upload or single() all land here. UnknownException
            // keeps its message, using an empty string when the message is null, and every other
            // error becomes a plain Fail.
            val result = when (e) {
                is UnknownException -> InnerStatus.UnknownFail(e.message ?: "")
                else -> InnerStatus.Fail()
            }
            return@withContext Result.failure(
                    workDataOf(
                            CODE to result.errorCode,
                            MESSAGE to result.errorMessage
                    )
            )
        }
    }

    private fun setupDI() {
        DaggerUploadEditPoiWorkerComponent.builder()
                .uploadEditPoiWorkerModule(UploadEditPoiWorkerModule(applicationContext))
                .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent as KartaPoiSdkDependency)
                .build()
                .inject(this)
    }

    /**
     * Stays uninitialized until setupDI runs; reading it before then throws.
     */
    @Inject
    lateinit var editPoiSubmissionUseCase: EditPoiSubmissionUseCase

    companion object {
        const val POI_PHOTO = "PoiPhoto"
        const val CODE = "CODE"
        const val MESSAGE = "MESSAGE"
    }
}
