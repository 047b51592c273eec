/*
 * Runs as a WorkManager job that submits a point-of-interest edit, with any attached photos, from
 * the job's input data. doWork first checks for the SDK instance, then calls setupDI to fill
 * editPoiSubmissionUseCase before using it. The use case returns one status, which becomes either
 * success or a failure carrying CODE and MESSAGE output.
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

class UploadEditPoiWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Without an SDK instance there is nothing to inject from, so the job fails with no output
        // data.
        if (KartaPOI.instance == null) return@withContext Result.failure()
        try {
            setupDI()
            val edit = inputData.getString(EDIT_POI)
            if (edit.isNullOrBlank()) {
                return@withContext Result.failure()
            } else {
                // Missing arrays become empty, so the edit is sent with no photos.
                val assetsKey = inputData.getStringArray("AssetsKey") ?: emptyArray()
                val assetsPath = inputData.getStringArray("AssetsPath") ?: emptyArray()
                // zip pairs the arrays by index and stops at the shorter one: three paths and two
                // keys give two photos, and the third path is dropped.
                val photos =
                        assetsPath.zip(assetsKey) { path, key -> PhotoSubmission(path, key) }

                // single() needs exactly one emitted status. An empty flow or a second value
                // throws, and the catch below turns that into a generic Fail.
                val result = editPoiSubmissionUseCase.uploadNewSuggestPoi(edit, photos, EditPoiType.EDIT_POI).single()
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
            // Any thrown error ends as a failure, including a failed cast or injection in setupDI.
            // Only UnknownException keeps its message, with a null message mapped to an empty
            // string.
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

    @Inject
    lateinit var editPoiSubmissionUseCase: EditPoiSubmissionUseCase

    companion object {
        /**
         * Input key for the edit payload. CODE and MESSAGE name the output fields that are set
         * only on failure.
         */
        const val EDIT_POI = "EditPoi"
        const val CODE = "CODE"
        const val MESSAGE = "MESSAGE"
    }
}
