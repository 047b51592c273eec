/*
 * Runs OCR on the image behind a Uri. FileAccess opens the file, BitmapFactory decodes it, and
 * BitmapUtils turns it by the angle read from that same descriptor before OcrModel evaluates it
 * with the analytics key. Emitted results are paired with the Uri, and close releases the model.
 */
package com.pridatro.karta.poi.usecase.ml

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.ml.model.ocr.OcrModel
import com.pridatro.karta.poi.ml.model.ocr.OcrResult
import com.pridatro.karta.poi.util.BitmapUtils
import com.pridatro.karta.poi.util.FileAccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Handles reading image file, converting it to bitmap, rotating the bitmap if needed and passing
 * that to [OcrModel].
 */
internal class OcrUseCaseImpl(
    private val ocrModel: OcrModel,
    private val fileAccess: FileAccess,
    private val logger: Logger
) : OcrUseCase {

    override suspend fun evaluate(
        imageUri: Uri,
        analyticsKey: String
    ): Flow<Pair<Uri, OcrResult>?> {
        val fileDescriptor = fileAccess.readFileDescriptor(imageUri)
        return if (fileDescriptor != null) {
            val originalBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, null)
            val needRotation: Float = BitmapUtils.needRotation(fileDescriptor)
            val bitmap: Bitmap = BitmapUtils.rotate(originalBitmap, needRotation)
            // run makes the non-null result the receiver, so imageUri to this builds
            // Pair(imageUri, result), while a null result passes through as null without the Uri.
            ocrModel.evaluate(bitmap, analyticsKey).map { result -> result?.run { imageUri to this } }
        } else {
            logger.d(TAG, "Failed to open file")
            flowOf(null)
        }
    }

    override fun close() {
        ocrModel.close()
    }

    companion object {
        private const val TAG = "ImageQualityUseCase"
    }
}
