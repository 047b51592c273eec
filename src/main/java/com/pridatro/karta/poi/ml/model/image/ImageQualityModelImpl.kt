/*
 * Emits exactly one Normal result for every bitmap without reading its pixels, and logs a debug
 * line on each call.
 */
package com.pridatro.karta.poi.ml.model.image

import android.graphics.Bitmap
import com.pridatro.karta.poi.bridge.log.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ImageQualityModelImpl(private val logger: Logger) : ImageQualityModel {

    companion object {
        private const val TAG = "ImageQualityModel"
    }

    override fun evaluate(bitmap: Bitmap, analyticsKey: String?): Flow<ImageQualityResult> {
        logger.d(TAG, "Image quality not implemented")
        return flowOf(ImageQualityResult.Normal)
    }

    /**
     * Holds no resources, so close has nothing to release.
     */
    override fun close() {}
}
