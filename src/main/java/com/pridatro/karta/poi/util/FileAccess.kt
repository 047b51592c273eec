package com.pridatro.karta.poi.util

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.pridatro.karta.poi.bridge.log.Logger
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.IOException

/**
 * File read operations
 * Read operations on File Descriptor
 *
 * @param context context
 * @param logger logger
 */
class FileAccess(private val context: Context, private val logger: Logger) {

    companion object {
        private const val TAG = "FileAccess"
    }

    /**
     * Holds only the most recently opened descriptor; opening again replaces it without closing
     * the earlier one, so close() releases just the last.
     */
    var parcelFileDescriptor: ParcelFileDescriptor? = null

    /**
     * Open uri file for reading
     *
     * @param uri file uri
     * @return parcel file descriptor
     */
    fun readParcelFileDescriptor(uri: Uri): ParcelFileDescriptor? {
        return try {
            // openFileDescriptor may return null; the field is then set to null too, so a later
            // close() does nothing.
            context.contentResolver.openFileDescriptor(uri, "r").apply {
                parcelFileDescriptor = this
            }
        } catch (e: FileNotFoundException) {
            // A missing or unreadable uri is logged and reported as null rather than thrown.
            logger.e(TAG, e.message ?: "exception")
            null
        }
    }

    /**
     * Open uri file for reading
     *
     * @param uri file uri
     * @return file descriptor
     */
    fun readFileDescriptor(uri: Uri): FileDescriptor? = try {
        // Same as above, but the raw FileDescriptor stays valid only until close() closes its
        // ParcelFileDescriptor.
        context.contentResolver.openFileDescriptor(uri, "r").apply {
            parcelFileDescriptor = this
        }?.fileDescriptor
    } catch (e: FileNotFoundException) {
        logger.e(TAG, e.message ?: "exception")
        null
    }

    /** Close IO operations */
    @Throws(IOException::class)
    fun close(){
        parcelFileDescriptor?.close()
    }

}
