/*
 * Builds the flow that uploads one asset file to a pre-signed URL and records the outcome on the
 * asset's row. A null pre-signed response yields a single false and touches nothing else. When the
 * upload returns Success, the server path is stored and true is emitted. Any other response sets
 * the asset back to PENDING and emits false. A thrown error is reported to the tracker and also
 * resets the asset before it is rethrown.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.analytic.model.QEMCall
import com.pridatro.karta.poi.component.analytic.model.QEMCallStatus
import com.pridatro.karta.poi.component.db.model.PlaceAssets
import com.pridatro.karta.poi.component.db.model.Status
import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.model.PreSignedResponse
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

internal class PoiSubmissionUseCaseImplSubmitAssetClosure2(
    private val impl: PoiSubmissionUseCaseImpl,
    private val file: File,
    private val asset: PlaceAssets
) : suspend (PreSignedResponse?) -> Flow<Boolean> {
    override suspend fun invoke(response: PreSignedResponse?): Flow<Boolean> {
        response ?: return flowOf(false)
        val s3Url = response.presignedURL
        val imageFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        return impl.fileRepo.uploadAssets(s3Url, imageFile)
            .map { result ->
                if (result is ApiResponse.Success<*>) {
                    impl.placeAssetsDao.setServerPath(
                        asset.id,
                        impl.getUrlWithoutParameters(s3Url)
                    )
                    true
                } else {
                    // Any result that is not Success resets the asset to PENDING, not only
                    // explicit error responses.
                    impl.placeAssetsDao.setStatus(arrayOf(asset.id), Status.PENDING)
                    false
                }
            }
            .catch {
                // Report the failure and mark the asset for retry, then propagate the error
                impl.qemTracker.sendAssetUploadCall(
                    QEMCall(QEMCallStatus.FAILED, msg = it.message)
                )
                impl.placeAssetsDao.setStatus(arrayOf(asset.id), Status.PENDING)
                // Rethrowing after this bookkeeping means the collector still sees the failure
                // rather than a false value.
                throw it
            }
    }
}
