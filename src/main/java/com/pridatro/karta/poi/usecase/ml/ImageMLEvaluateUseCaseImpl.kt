/*
 * Runs each photo passed to checkPhoto through a quality stage and then an OCR stage, and emits it
 * from the flow that imageMlEvaluation returns. The two methods share one channel, so the flow
 * must be collected, and only once, before checkPhoto can return. The experiment flags are read
 * again for every photo. close releases both evaluators but leaves the channel open.
 */
package com.pridatro.karta.poi.usecase.ml

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.ml.model.image.ImageQualityResult
import com.pridatro.karta.poi.model.Photo

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ImageMLEvaluateUseCaseImpl(
    private val experimentalVariables: ExperimentalVariables,
    private val logger: Logger,
    private val imageQualityUseCase: ImageQualityUseCase,
    private val ocrUseCase: OcrUseCase
) : ImageMLEvaluateUseCase {

    companion object {
        private const val TAG = "ImageMLEvaluateUseCase"
    }

    /**
     * The channel has no buffer, so send waits until the pipeline takes the photo, and that
     * happens only after the previous photo's evaluation has finished.
     */
    private val imageChannel = Channel<Photo>(Channel.RENDEZVOUS)

    override suspend fun checkPhoto(photo: Photo) {
        imageChannel.send(photo)
    }

    /**
     * consumeAsFlow allows a single collector; a second collection throws, and cancelling the
     * collection cancels the channel.
     */
    override fun imageMlEvaluation(): Flow<Photo> =
        imageChannel
            .consumeAsFlow()
            .flatMapConcat { photo ->
                if (experimentalVariables.isImageQualityMlEnabled) {
                    // flatMapConcat handles photos one at a time, in order, each inner flow
                    // finishing before the next photo.
                    // A failed evaluation keeps the photo unchanged too, and the next photos are
                    // still evaluated.
                    flow { emitAll(imageQualityUseCase.evaluate(photo.uri, photo.key)) }
                        .map { pair ->
                            // A missing result keeps the photo unchanged
                            pair?.let { (_, result) -> photo.copy(quality = result) } ?: photo
                        }
                        .catch { throwable ->
                            logger.e(TAG, "ML failed: ${throwable.message}")
                            emit(photo)
                        }
                } else {
                    // With quality ML off, the photo keeps whatever quality it already had, and
                    // the OCR check below still uses that value.
                    flowOf(photo)
                }
            }
            .flatMapConcat { photo ->
                if (experimentalVariables.isOcrMlEnabled &&
                    photo.quality == ImageQualityResult.Normal
                ) {
                    // Calling evaluate inside the flow builder delays the call until collection
                    // and sends its exceptions to the catch below.
                    flow { emitAll(ocrUseCase.evaluate(photo.uri, photo.key)) }
                        .map { pair ->
                            pair?.let { (_, name) -> photo.copy(ocr = name) } ?: photo
                        }
                        .catch { throwable ->
                            logger.e(TAG, "ML failed: ${throwable.message}")
                            // A failed OCR keeps the quality result from the first stage.
                            emit(photo)
                        }
                } else {
                    flowOf(photo)
                }
            }
            .catch { throwable ->
                logger.e(TAG, "ML failed: ${throwable.message}")
                // catch ends the flow; a failed evaluation of one photo is caught above, so it
                // does not end here.
                throwable.printStackTrace()
            }

    override fun close() {
        imageQualityUseCase.close()
        ocrUseCase.close()
    }
}
