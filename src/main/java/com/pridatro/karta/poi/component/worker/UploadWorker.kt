/*
 * Runs a background WorkManager job that submits one POI, with its photos, through
 * PoiSubmissionUseCase. doWork first returns a bare failure if KartaPOI.instance is null. It then
 * builds the Dagger graph to inject the use case and reads the POI details, the suggested name and
 * two parallel string arrays from inputData. It pairs those arrays into PhotoSubmission objects
 * and waits for the single status the upload flow emits. A Success status becomes Result.success;
 * any other status or thrown error becomes Result.failure with CODE and MESSAGE output data.
 */
package com.pridatro.karta.poi.component.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.di.DaggerUploadWorkerComponent
import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.di.UploadWorkerModule
import com.pridatro.karta.poi.model.PhotoSubmission
import com.pridatro.karta.poi.usecase.upload.PoiSubmissionUseCase
import com.pridatro.karta.poi.usecase.upload.exception.UnknownException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.withContext

class UploadWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    /**
     * POI_DETAILS and POI_SUGGESTED_NAME are input keys; CODE and MESSAGE are the keys of the
     * failure output data.
     */
    companion object {
        const val POI_DETAILS = "PoiDetailsKey"
        const val POI_SUGGESTED_NAME = "PoiSuggestedName"
        const val CODE = "CODE"
        const val MESSAGE = "MESSAGE"
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        KartaPOI.instance ?: return@withContext Result.failure()
        try {
            setupDI()
            // A missing or blank details string fails at once, with no CODE or MESSAGE attached.
            val poiDetails = inputData.getString(POI_DETAILS)?.takeIf { it.isNotBlank() }
                ?: return@withContext Result.failure()
            val poiSuggestedName = inputData.getString(POI_SUGGESTED_NAME) ?: ""
            val photosPath = inputData.getStringArray("AssetsPath") ?: arrayOf()
            val photosObj = inputData.getStringArray("AssetsKey") ?: arrayOf()
            // zip stops at the shorter array, so 3 paths with 2 keys give 2 submissions and the
            // third path is dropped.
            val assets = photosPath.zip(photosObj) { path, obj ->
                PhotoSubmission(
                    path,
                    obj
                )
            }
            // single() throws if the flow emits nothing or more than one value, and the catch
            // below turns that into a failure.
            val result = submissionUseCase.uploadNewPoi(
                poiDetails,
                assets,
                poiSuggestedName
            ).single()

            if (result is InnerStatus.Success) {
                return@withContext Result.success()
            } else {
                return@withContext Result.failure(
                    Data.Builder()
                        .putInt(CODE, result.errorCode)
                        .putString(MESSAGE, result.errorMessage)
                        .build()
                )
            }
        } catch (e: Throwable) {
            // Any error during setup or upload is reported as a failed status
            val errorCode = if (e is UnknownException) {
                // Only UnknownException keeps its own message, or an empty one if the message is
                // null.
                InnerStatus.UnknownFail(e.message ?: "")
            } else {
                InnerStatus.Fail()
            }
            return@withContext Result.failure(
                Data.Builder()
                    .putInt(CODE, errorCode.errorCode)
                    .putString(MESSAGE, errorCode.errorMessage)
                    .build()
            )
        }
    }

    @Inject
    lateinit var submissionUseCase: PoiSubmissionUseCase

    /**
     * Must run before submissionUseCase is read, because the field is lateinit; a failed cast of
     * sdkComponent throws inside doWork's try and is reported as a failure.
     */
    private fun setupDI() {
        DaggerUploadWorkerComponent
            .builder()
            .uploadWorkerModule(
                UploadWorkerModule(
                    context = applicationContext
                )
            )
            .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent as KartaPoiSdkDependency)
            .build()
            .inject(this)
    }
}
