/*
 * Builds the per-asset upload pipeline: the repository upload flow is wrapped in
 * SubmitAssetMappedFlow, whose SubmitAssetEmitter turns each ApiResponse into a boolean and
 * updates the asset row, and a catch stage routes exceptions to SubmitAssetUploadErrorHandler.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.PlaceAssets
import com.pridatro.karta.poi.repo.network.model.PreSignedResponse
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

// Uploads the asset file to the presigned URL and emits whether the upload succeeded.
// Emits false when there is no presigned response.
class EditPoiSubmissionUseCaseImplSubmitAssetClosure2(
    internal val impl: EditPoiSubmissionUseCaseImpl,
    private val file: File,
    internal val editPoiAssets: PlaceAssets
) : suspend (PreSignedResponse?) -> Flow<Boolean> {
    override suspend fun invoke(response: PreSignedResponse?): Flow<Boolean> {
        return when (response) {
            null -> {
                flowOf(false)
            }

            else -> {
                // The same URL is passed on so that, on success, the emitter stores it without
                // parameters as the server path.
                val s = response.presignedURL
                val body = RequestBody.create("image/*".toMediaTypeOrNull(), file)
                val flow = impl.fileRepo.uploadAssets(s, body)
                val errorHandler = SubmitAssetUploadErrorHandler(this)

                // The catch stage covers exceptions from the upload and from the emitter's DB
                // writes; the handler sets PENDING and rethrows, so collectors still see the
                // failure.
                return SubmitAssetMappedFlow(
                    flow,
                    s,
                    this
                ).catch { e -> errorHandler(this, e) }
            }
        }
    }
}
