/*
 * Uploads one asset file to the URL in a pre-signed response and returns the outcome as a Boolean
 * flow, yielding a single false when the response is null.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.component.db.model.PlaceAssets
import com.pridatro.karta.poi.repo.network.model.PreSignedResponse

import java.io.File

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Uploads the asset file to the pre-signed URL; emits false when no pre-signed response is available.
 */
internal class PlaceAssetUseCaseImplSubmitAssetClosure2(
    val impl: PlaceAssetUseCaseImpl,
    val file: File,
    val placeAssets: PlaceAssets
) : suspend (PreSignedResponse?) -> Flow<Boolean> {

    override suspend fun invoke(response: PreSignedResponse?): Flow<Boolean> {
        if (response == null) {
            // Without a response there is no URL to upload to, so a one-element flow reports
            // failure and the repository is never called.
            return flowOf(false)
        }

        val imageUrl = response.presignedURL
        // The whole file becomes the request body, labelled with the wildcard image media type.
        val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        return PlaceAssetUseCaseImplSubmitAssetInvokeSuspendInlinedLetLambda2x1(
            impl.fileRepo.uploadAssets(imageUrl, requestFile), imageUrl, this
        ).catch(PlaceAssetUseCaseImplSubmitAssetInvokeSuspendInlinedLetLambda2x2(this))
    }
}
