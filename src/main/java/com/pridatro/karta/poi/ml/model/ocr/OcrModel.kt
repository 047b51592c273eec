/*
 * Recognizes text in a bitmap and reports the results as a Flow, and is Closeable.
 */
package com.pridatro.karta.poi.ml.model.ocr

import android.graphics.Bitmap
import java.io.Closeable
import kotlinx.coroutines.flow.Flow

interface OcrModel : Closeable {
    fun evaluate(bitmap: Bitmap, analyticsKey: String? = null): Flow<OcrResult>
}
