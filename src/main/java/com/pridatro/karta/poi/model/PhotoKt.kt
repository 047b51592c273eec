/*
 * Validates a Photo and converts it to a PhotoSubmission.
 */
@file:JvmName("PhotoKt")

package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.ml.model.image.ImageQualityResult
import com.pridatro.karta.poi.ml.model.ocr.OcrResult

fun Photo.isValid(): Boolean {
    // True only for Normal quality with an OcrContainText result, which matches the Photo
    // defaults.
    return quality == ImageQualityResult.Normal && ocr is OcrResult.OcrContainText
}

fun Photo.toSubmission(): PhotoSubmission {
    // The Uri is passed in its string form.
    return PhotoSubmission(uri.toString(), key)
}
