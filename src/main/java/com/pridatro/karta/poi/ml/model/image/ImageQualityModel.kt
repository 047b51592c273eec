/*
 * Scores a bitmap's quality as a Flow of results, and is Closeable so resources can be released.
 */
package com.pridatro.karta.poi.ml.model.image

import android.graphics.Bitmap
import java.io.Closeable
import kotlinx.coroutines.flow.Flow

interface ImageQualityModel : Closeable {
    fun evaluate(bitmap: Bitmap, analyticsKey: String? = null): Flow<ImageQualityResult>
}
