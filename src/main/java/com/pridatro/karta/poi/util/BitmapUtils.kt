package com.pridatro.karta.poi.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import java.io.FileDescriptor

/**
 * Bitmap helpers: drawing a drawable into a bitmap, reading photos at a bounded size and turning
 * them upright by their EXIF orientation.
 */
object BitmapUtils {

    private const val MAX_SAMPLED_SIZE = 1024

    /**
     * Draws the (vector) drawable at its intrinsic size.
     */
    fun getBitmapFromVectorDrawable(context: Context, @DrawableRes drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)
            ?: throw IllegalArgumentException("No drawable $drawableId")
        // Drawables without an intrinsic size report -1; falling back to 1 keeps createBitmap from
        // throwing on a zero or negative size.
        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 1
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Bounds must be set before draw; with the default empty bounds nothing would be drawn.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * The clockwise rotation, in degrees, that turns the photo upright.
     */
    fun needRotation(fileDescriptor: FileDescriptor): Float = try {
        // Flipped and transposed orientations fall to 0, so mirrored photos stay mirrored.
        when (ExifInterface(fileDescriptor).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
    } catch (e: Exception) {
        // An orientation that can't be read (the descriptor can't be duplicated or read) leaves
        // the photo as it is.
        0f
    }

    /**
     * Returns the bitmap itself when there is nothing to turn.
     */
    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        if (degrees == 0f) return bitmap
        val matrix = Matrix().apply { postRotate(degrees) }
        // filter=true smooths the rotated pixels; the source bitmap is left as it is for the
        // caller.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Decodes the photo with the largest power-of-two sample size that keeps both sides at least
     * [MAX_SAMPLED_SIZE] pixels; throws when the file is no image.
     */
    fun decodeSampledBitmapFile(fileDescriptor: FileDescriptor): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, bounds)
        var sampleSize = 1
        // Example: 4000×3000 halves to 2000×1500 (sample 2); another halving gives 1000×750, below
        // 1024, so 2 is used. A failed bounds decode leaves a width of -1, so the sample stays 1.
        while (bounds.outWidth / (sampleSize * 2) >= MAX_SAMPLED_SIZE && bounds.outHeight / (sampleSize * 2) >= MAX_SAMPLED_SIZE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
            ?: throw IllegalArgumentException("Not an image")
    }
}
