/*
 * Runs as a WorkManager job on the IO dispatcher and takes two parallel string arrays from its
 * input: photo URIs and their keys. The job pairs them up, passes each URI to AssetsUseCase.move
 * with the experiment's compression percentage, and writes the resulting paths and their keys back
 * under the same two names. Dependencies are injected inside doWork, so the lateinit fields exist
 * only after setupDI. Any throwable turns the run into a failure with no output.
 */
package com.pridatro.karta.poi.component.worker

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.di.AssetsWorkerModule
import com.pridatro.karta.poi.di.DaggerAssetsWorkerComponent
import com.pridatro.karta.poi.model.PhotoSubmission
import com.pridatro.karta.poi.usecase.upload.AssetsUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssetsWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {

    companion object {
        /**
         * Used as keys for both the input and the output Data.
         */
        const val ASSETS_PATH = "AssetsPath"
        const val ASSETS_KEYS = "AssetsKey"
    }

    @Inject
    lateinit var assetsUseCase: AssetsUseCase

    @Inject
    lateinit var experimentalVariables: ExperimentalVariables

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                // Must come first: touching either lateinit field before injection throws, and
                // that would be caught as a failure.
                setupDI()
                val assetsPaths = inputData.getStringArray(ASSETS_PATH) ?: emptyArray()
                val assetsKeys = inputData.getStringArray(ASSETS_KEYS) ?: emptyArray()
                // zip stops at the shorter array, so 3 paths with 2 keys give 2 photos and the
                // extra path is ignored.
                val photos = assetsPaths
                    .zip(assetsKeys)
                    .map { PhotoSubmission(uri = it.first, key = it.second) }

                if (photos.isEmpty()) {
                    // Succeeds with empty output data rather than empty arrays.
                    return@withContext Result.success()
                }

                val imageCompressionPercentage = experimentalVariables.imageCompressionPercentage
                val newPhotos: MutableList<PhotoSubmission> = mutableListOf()
                photos.forEach {
                    val uri = Uri.parse(it.uri)
                    // copy keeps the original key and swaps in the moved path; a null result drops
                    // the photo together with its key, so the two output arrays stay aligned.
                    val path = assetsUseCase.move(uri, imageCompressionPercentage)?.let { path -> it.copy(uri = path) }
                    path?.let {
                        newPhotos.add(it)
                    }
                }

                val output: Data = Data.Builder()
                    .put(ASSETS_PATH, newPhotos.map { it.uri }.toTypedArray())
                    .put(ASSETS_KEYS, newPhotos.map { it.key }.toTypedArray())
                    .build()

                Result.success(output)
            } catch (e: Throwable) {
                Result.failure()
            }
        }
    }

    private fun setupDI() {
        DaggerAssetsWorkerComponent.builder()
            .assetsWorkerModule(AssetsWorkerModule(applicationContext))
            .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent)
            .build()
            .inject(this)
    }
}
