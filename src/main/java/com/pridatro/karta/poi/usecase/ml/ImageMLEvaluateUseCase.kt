/*
 * Declares a pipeline that takes photos in, emits them with ML results attached, and releases its
 * models.
 */
package com.pridatro.karta.poi.usecase.ml

import com.pridatro.karta.poi.model.Photo

import kotlinx.coroutines.flow.Flow

interface ImageMLEvaluateUseCase {
    fun imageMlEvaluation(): Flow<Photo>

    suspend fun checkPhoto(photo: Photo)

    fun close()
}
