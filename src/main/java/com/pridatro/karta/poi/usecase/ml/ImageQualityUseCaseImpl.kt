/*
 * Turns an image Uri into image-quality results. FileAccess opens the file, BitmapFactory decodes
 * it into a Bitmap, and BitmapUtils turns it by the angle it reads from the same descriptor.
 * ImageQualityModel then evaluates it with the analytics key, and each result the model emits is
 * paired with the source Uri. close only forwards to the model, so the model is released when this
 * use case is closed.
 */
package com.pridatro.karta.poi.usecase.ml

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.ml.model.image.ImageQualityModel
import com.pridatro.karta.poi.ml.model.image.ImageQualityResult
import com.pridatro.karta.poi.util.BitmapUtils
import com.pridatro.karta.poi.util.FileAccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Handles reading image file, converting it to bitmap, rotating the bitmap if needed and passing
 * that to [ImageQualityModel].
 */
internal class ImageQualityUseCaseImpl(
    private val imageQualityModel: ImageQualityModel,
    private val fileAccess: FileAccess,
    private val logger: Logger
) : ImageQualityUseCase {

    override suspend fun evaluate(
        imageUri: Uri,
        analyticsKey: String
    ): Flow<Pair<Uri, ImageQualityResult>?> {
        val fileDescriptor = fileAccess.readFileDescriptor(imageUri)
        // A null descriptor means the file could not be opened, and the caller then gets a Flow
        // that emits a single null instead of an exception. A null result from the model maps to
        // the same null value.
        return if (fileDescriptor != null) {
            val originalBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, null)
            val needRotation: Float = BitmapUtils.needRotation(fileDescriptor)
            val bitmap: Bitmap = BitmapUtils.rotate(originalBitmap, needRotation)
            imageQualityModel.evaluate(bitmap, analyticsKey).map { it?.run { imageUri to this } }
        } else {
            logger.d(TAG, "Failed to open file")
            flowOf(null)
        }
    }

    override fun close() {
        imageQualityModel.close()
    }

    companion object {
        private const val TAG = "ImageQualityUseCase"
    }
}
