/*
 * Runs as a WorkManager coroutine job that uploads a point-of-interest report off the main thread.
 * doWork first checks that the SDK instance exists, then injects the submission use case through
 * Dagger. It then reads the cached report path and paired photo arrays from inputData and calls
 * the use case with EditPoiType.REPORT_POI. The worker returns success only for
 * InnerStatus.Success; other results and thrown errors become failures carrying CODE and MESSAGE
 * output data.
 */
package com.pridatro.karta.poi.component.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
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

class UploadReportPoiWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters){

    /**
     * Set only by setupDI, so it must not be read before that call.
     */
    @Inject
    lateinit var editPoiSubmissionUseCase: EditPoiSubmissionUseCase

    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {
        // Without an SDK instance the worker fails before any injection is attempted.
        if (KartaPOI.instance == null) {
            return@withContext Result.failure()
        }

        return@withContext try {
            setupDI()
            val newPoiCachePath = inputData.getString(REPORT_POI)
            if (newPoiCachePath.isNullOrBlank()) return@withContext Result.failure()
            // zip stops at the shorter array, so three paths and two keys give two submissions,
            // and missing arrays give an empty list.
            val assetsPath = inputData.getStringArray("AssetsPath") ?: emptyArray()
            val assetsKey = inputData.getStringArray("AssetsKey") ?: emptyArray()
            val assetList = assetsPath.zip(assetsKey).map { (path, key) ->
                PhotoSubmission(path, key)
            }
            // single() throws unless the flow emits exactly one value, and that exception is
            // handled by the catch below.
            val resultFlow = editPoiSubmissionUseCase.uploadNewSuggestPoi(newPoiCachePath, assetList, EditPoiType.REPORT_POI).single()
            if (resultFlow is InnerStatus.Success) {
                Result.success()
            } else {
                val data = Data.Builder()
                    .putInt(CODE, resultFlow.errorCode)
                    .putString(MESSAGE, resultFlow.errorMessage)
                    .build()
                Result.failure(data)
            }
        } catch (e: Throwable) {
            // UnknownException keeps its message, or an empty string if it has none; any other
            // throwable maps to a plain InnerStatus.Fail.
            val resultFlow: InnerStatus = when (e) {
                is UnknownException -> InnerStatus.UnknownFail(e.message.orEmpty())
                else -> InnerStatus.Fail()
            }
            val data = Data.Builder()
                .putInt(CODE, resultFlow.errorCode)
                .putString(MESSAGE, resultFlow.errorMessage)
                .build()
            Result.failure(data)
        }
    }

    /**
     * Setting up DI for Worker
     * **/
    private fun setupDI() {

        // A failed cast of sdkComponent throws here, inside doWork's try, and ends as a failure
        // result.
        DaggerUploadEditPoiWorkerComponent
            .builder()
            .uploadEditPoiWorkerModule(UploadEditPoiWorkerModule(applicationContext))
            .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent as KartaPoiSdkDependency)
            .build()
            .inject(this)
    }

    companion object {
        /**
         * REPORT_POI is the input key for the cached report path; CODE and MESSAGE key the failure
         * output.
         */
        const val REPORT_POI = "ReportPoi"
        const val CODE = "CODE"
        const val MESSAGE = "MESSAGE"
    }
}
