/*
 * Runs as a WorkManager coroutine job that injects a submission use case and returns success when
 * its uploadAll call returns true, failure otherwise. All work happens on the IO dispatcher, and
 * injection through a freshly built Dagger component must finish before the use case is used.
 */
package com.pridatro.karta.poi.component.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.di.DaggerUploadWorkerComponent
import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.di.UploadWorkerModule
import com.pridatro.karta.poi.usecase.upload.PoiSubmissionUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadAllWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    @Inject
    lateinit var submissionUseCase: PoiSubmissionUseCase

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            setupDI()
            if (submissionUseCase.uploadAll()) {
                Result.success()
            } else {
                Result.failure()
            }
        } catch (t: Throwable) {
            // Errors from injection or uploading are swallowed here, so WorkManager sees only a
            // failure result.
            Result.failure()
        }

    }

    private fun setupDI() {
        // A new component is built on every run, and the cast throws if the SDK component does not
        // implement KartaPoiSdkDependency.
        DaggerUploadWorkerComponent.builder()
            .uploadWorkerModule(
                UploadWorkerModule(
                    applicationContext
                )
            )
            .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent as KartaPoiSdkDependency)
            .build().inject(this)
    }
}
