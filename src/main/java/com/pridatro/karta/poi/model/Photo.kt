/*
 * Describes an image by its Uri plus its quality and OCR results.
 */
package com.pridatro.karta.poi.model

import android.net.Uri
import com.pridatro.karta.poi.ml.model.image.ImageQualityResult
import com.pridatro.karta.poi.ml.model.ocr.OcrResult
import java.util.UUID

data class Photo(
    val uri: Uri,
    val key: String = UUID.randomUUID().toString(),
    val quality: ImageQualityResult = ImageQualityResult.Normal,
    val ocr: OcrResult = OcrResult.OcrContainText()
)
