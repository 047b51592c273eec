/*
 * Brings content from a URI into the app's private files directory, and later reads or deletes
 * those files by their bare name. A positive compression value makes move decode the image, rotate
 * it as BitmapUtils decides and re-encode it as WEBP, reporting sizes and timing to the logger and
 * QEMTracker. Otherwise the bytes are copied unchanged. Each import opens its own FileAccess and
 * closes it in a finally block. On handled failures it logs, tracks and returns null.
 */
package com.pridatro.karta.poi.usecase.upload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker
import com.pridatro.karta.poi.util.BitmapUtils
import com.pridatro.karta.poi.util.FileAccess

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date

class AssetsUseCaseImpl(
    private val context: Context,
    private val logger: Logger,
    private val eventTracker: QEMTracker
) : AssetsUseCase {

    companion object {
        internal const val DEFAULT_COMPRESSION_QUALITY = 90
        /**
         * Millisecond timestamp pattern used as the base of every generated file name.
         */
        private val DATE_FORMAT = SimpleDateFormat("yyyyMMdd_HHmmss:SSS")
        private const val TAG = "AssetsUseCaseImpl"
    }

    /**
     * Only builds the path under filesDir, so the file may not exist.
     */
    override fun readFile(fileName: String): File {
        return File(context.filesDir, fileName)
    }

    @Throws(IOException::class)
    override fun move(uri: Uri, compressionPercentage: Double): String? {
        // Any value above zero selects WEBP re-encoding, so the default 0.0 copies the original
        // bytes.
        return if (compressionPercentage > 0) {
            compressAndMoveToInternalStorage(context, uri, compressionPercentage)
        } else {
            saveToInternalStorage(context, uri)
        }
    }

    /**
     * Every name is attempted even after a failure, because map runs fully before the fold.
     * Missing files count as deleted, and an empty list yields true.
     */
    override fun delete(pathList: List<String>): Boolean =
        pathList.map { filename ->
            val file = File(context.filesDir, filename)
            if (file.exists()) {
                file.delete()
            } else {
                true
            }
        }.fold(true) { one, two -> one && two }

    private fun compressAndMoveToInternalStorage(
        context: Context,
        uri: Uri,
        compressionPercentage: Double
    ): String? {
        val resolver = FileAccess(context, logger)
        val quality = validateCompressionQuality(compressionPercentage)
        // Held outside the try so that the finally block can close the output stream.
        var stream: FileOutputStream? = null
        try {
            // A null descriptor skips the block and falls through to return null.
            resolver.readParcelFileDescriptor(uri)?.let { parcel ->
                val descriptor = parcel.fileDescriptor
                val fileName = generateFileName(uri, Bitmap.CompressFormat.WEBP)
                val fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)
                stream = fos
                val tBitmap = BitmapFactory.decodeFileDescriptor(descriptor)
                val needRotation = BitmapUtils.needRotation(descriptor)
                // The measured time covers rotation and encoding, not decoding.
                val startByte = System.currentTimeMillis()
                BitmapUtils.rotate(tBitmap, needRotation)
                    .compress(Bitmap.CompressFormat.WEBP, quality, fos)
                val endByte = System.currentTimeMillis()
                val compressionTime = endByte - startByte
                fos?.also {
                    val originalSize = parcel.statSize
                    // The channel size after compress is the number of bytes written, which is
                    // reported against the source statSize.
                    val size: Long = fos.channel?.size() ?: 0
                    reportCompressionQem(originalSize, size, quality, compressionTime)
                }
                return fileName
            }
        } catch (e: Exception) {
            val message = e.message ?: "Unknown compression exception"
            logger.e(TAG, message)
            eventTracker.sendSaveFileFailed(message)
            return null
        } finally {
            stream?.close()
            resolver.close()
        }
        return null
    }

    private fun saveToInternalStorage(context: Context, uri: Uri): String? {
        val resolver = FileAccess(context, logger)
        var fos: InputStream? = null
        try {
            // The default JPEG format means the extension comes from the MIME type or the URI
            // text.
            val fileName = generateFileName(uri)
            val parcel = resolver.readFileDescriptor(uri) ?: return null
            fos = FileInputStream(parcel)
            val fileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)
            fos.copyTo(fileOutputStream)
            return fileName
        } catch (e: FileNotFoundException) {
            val message = e.message ?: "Unknown internal storage exception"
            logger.e(TAG, message)
            eventTracker.sendSaveFileFailed(message)
        } finally {
            fos?.close()
            resolver.close()
        }
        return null
    }

    private fun generateFileName(
        uri: Uri,
        outputExtension: Bitmap.CompressFormat? = Bitmap.CompressFormat.JPEG
    ): String {
        val mimeType = context.contentResolver.getType(uri)
        // Compares the requested format with WEBP. WEBP gives the extension webp, and any other
        // format takes the extension of the source MIME type, falling back to the URI text from
        // its last dot.
        val extension = when (Bitmap.CompressFormat.WEBP) {
            outputExtension -> {
                Bitmap.CompressFormat.WEBP.name.lowercase()
            }
            else -> {
                mimeType?.let { mime ->
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
                } ?: uri.toString().let {
                    it.substring(it.lastIndexOf("."))
                }
            }
        }
        val timestamp = DATE_FORMAT.format(Date())
        return "${timestamp}.$extension"
    }

    private fun reportCompressionQem(
        originalSize: Long,
        compressedSize: Long,
        validatedCompressionQuality: Int,
        compressionTime: Long
    ) {
        logger.d(
            TAG,
            "Original size: $originalSize; compressed size: $compressedSize; quality: $validatedCompressionQuality; compression time: $compressionTime"
        )
        eventTracker.sendFileCompressionResult(
            originalSize,
            compressedSize,
            validatedCompressionQuality,
            compressionTime
        )
    }

    // Values outside 1..90 fall back to the default quality
    internal fun validateCompressionQuality(compressionPercentage: Double): Int {
        // toInt truncates first, so 45.7 becomes 45. Meanwhile 0.5 truncates to 0 and 95.0 exceeds
        // 90, so both give 90.
        val percentage =
            if ((compressionPercentage.toInt() > 90) || (compressionPercentage.toInt() <= 0)) {
                DEFAULT_COMPRESSION_QUALITY
            } else {
                compressionPercentage.toInt()
            }
        return percentage

    }
}
