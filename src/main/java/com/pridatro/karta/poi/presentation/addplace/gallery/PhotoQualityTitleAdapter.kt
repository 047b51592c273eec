/*
 * Maps a photo's image-quality verdict or OCR outcome to the string resource that explains why the
 * photo is rejected. Each entry holds either a quality value or an OCR result class, and the
 * companion lookup returns the first entry that matches either input.
 */
package com.pridatro.karta.poi.presentation.addplace.gallery

import androidx.annotation.StringRes
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.ml.model.image.ImageQualityResult
import com.pridatro.karta.poi.ml.model.ocr.OcrResult
import kotlin.reflect.KClass

internal enum class PhotoQualityTitleAdapter(
    private val quality: ImageQualityResult? = null,
    private val ocr: KClass<out OcrResult>? = null,
    @StringRes private val res: Int
) {
    BLURRED(quality = ImageQualityResult.Blurred, res = R.string.geo_karta_poi_badimage_reason_blurred),
    OVEREXPOSED(quality = ImageQualityResult.Overexposed, res = R.string.geo_karta_poi_badimage_reason_too_light),
    UNDEREXPOSED(quality = ImageQualityResult.Underexposed, res = R.string.geo_karta_poi_badimage_reason_too_dark),
    NO_TEXT(ocr = OcrResult.OcrNoText::class, res = R.string.geo_karta_poi_badimage_reason_no_building_name);

    internal companion object {
        /**
         * Entries are tried in declaration order, so a quality match wins over NO_TEXT when both
         * inputs match. The result is null when nothing matches. The non-null guards keep a null
         * quality from matching NO_TEXT, whose quality is null.
         */
        fun qualityToStringRes(quality: ImageQualityResult? = null,
                               ocr: OcrResult? = null): Int? {
            val ocrKClass = ocr?.let { ocr::class }
            return values()
                .find { (it.quality != null && it.quality == quality) || (it.ocr != null && it.ocr == ocrKClass) }
                ?.res
        }
    }
}
