/*
 * Runs ML Kit Latin text recognition on a bitmap and turns the asynchronous task into a one-shot
 * Flow. One recognizer is created per instance and shared by every evaluate call until close
 * releases it. Each collection of the returned flow starts a new recognition and emits one
 * OcrResult, with blank text mapped to OcrNoText. When a key is given, a successful recognition
 * also reports timing analytics.
 */
package com.pridatro.karta.poi.ml.model.ocr

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.ml.components.analytics.AnalyticsEventTracker
import com.pridatro.karta.poi.ml.model.ocr.OcrResult.OcrContainText
import com.pridatro.karta.poi.ml.model.ocr.OcrResult.OcrNoText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.take

class OcrModelImpl(
        private val analyticsEventTracker: AnalyticsEventTracker,
        private val logger: Logger) : OcrModel {

    companion object {
        private const val TAG = "OcrModelImpl"
    }

    private val recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    override fun evaluate(bitmap: Bitmap, analyticsKey: String?): Flow<OcrResult> {
        // Rotation 0 means the bitmap is read as already upright.
        val image = InputImage.fromBitmap(bitmap, 0)

        return callbackFlow {
            // The flow is cold, so timing starts when it is collected, not when evaluate is
            // called.
            val startTimestamp = System.currentTimeMillis()

            recognizer.process(image)
                    .addOnSuccessListener { visionText ->
                        val processingTimeMillis = System.currentTimeMillis() - startTimestamp
                        logger.d(TAG, "OCR result: ${visionText.text}; in $processingTimeMillis ")

                        val text = visionText.text
                        // Text made only of whitespace counts as no text.
                        val result = if (text.isBlank()) OcrNoText() else OcrContainText(text)

                        // Analytics is sent only for a success with a non-null key, for example a
                        // map of "ContainText" to 1f.
                        if (analyticsKey != null) {
                            analyticsEventTracker.trackOcrResult(
                                    analyticsKey,
                                    startTimestamp,
                                    processingTimeMillis,
                                    mapOf(result.label to 1f)
                            )
                        }

                        trySend(result)
                    }
                    .addOnFailureListener { e ->
                        analyticsEventTracker.trackMlError("MlKit OCR", message = e.message)
                        logger.d(TAG, "OCR failure: ${e.message}")
                        // A failure still emits OcrNoText, so collectors receive a value rather
                        // than an exception.
                        trySend(OcrNoText())
                    }

            // Suspends until take(1) cancels collection after the first result; without it,
            // callbackFlow would fail before either listener fires.
            awaitClose {
                close()
            }
        }.take(1)
    }

    override fun close() {
        recognizer.close()
    }
}
