/*
 * Runs as a WorkManager coroutine job that injects an edit submission use case into itself and
 * turns its uploadAll answer into the job result. doWork switches to the IO dispatcher, wires
 * dependencies first, then reports success only when uploadAll returns true.
 */
package com.pridatro.karta.poi.component.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.di.DaggerUploadEditPoiWorkerComponent
import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.di.UploadEditPoiWorkerModule
import com.pridatro.karta.poi.usecase.upload.EditPoiSubmissionUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadAllEditWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    @Inject
    lateinit var editSubmissionUseCase: EditPoiSubmissionUseCase

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // Must come before the field is read; without it the lateinit use case throws on
            // access, which ends as failure.
            setupDI()
            if (editSubmissionUseCase.uploadAll()) {
                Result.success()
            } else {
                Result.failure()
            }
        } catch (t: Throwable) {
            // Any throwable, including a failed cast of the SDK component in setupDI, becomes a
            // failure result rather than a retry.
            Result.failure()
        }

    }

    private fun setupDI() {
        DaggerUploadEditPoiWorkerComponent.builder()
            .uploadEditPoiWorkerModule(
                UploadEditPoiWorkerModule(
                    applicationContext
                )
            )
            .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent as KartaPoiSdkDependency)
            .build().inject(this)
    }


}
