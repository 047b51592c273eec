package com.pridatro.karta.poi.usecase.ml

import android.net.Uri
import com.pridatro.karta.poi.ml.model.ocr.OcrResult
import kotlinx.coroutines.flow.Flow

/**
 * Use case which communicates with OCR model
 */
interface OcrUseCase {

    /**
     * Get prediction results for the [OcrResult]
     * @param imageUri uri of the image to be evaluated
     * @param analyticsKey to add to analytics
     * @return pair of [Uri] and [OcrResult]
     */
    suspend fun evaluate(imageUri: Uri, analyticsKey: String): Flow<Pair<Uri, OcrResult>?>

    /**
     * Closes the model.
     */
    fun close()
}
