/*
 * Rates one image by URI and emits the URI with its quality result; a null item means no result.
 */
package com.pridatro.karta.poi.usecase.ml

import android.net.Uri

import com.pridatro.karta.poi.ml.model.image.ImageQualityResult

import kotlin.Pair

import kotlinx.coroutines.flow.Flow

interface ImageQualityUseCase {
    suspend fun evaluate(imageUri: Uri, analyticsKey: String): Flow<Pair<Uri, ImageQualityResult>?>

    fun close()
}
