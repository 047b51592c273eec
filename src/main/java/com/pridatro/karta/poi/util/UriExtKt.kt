@file:JvmName("UriExtKt")

package com.pridatro.karta.poi.util

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

/**
 * Get file path from a document uri
 */
fun Uri.getPathFromUri(context: Context): String? {
    // Check if the given URI is a document URI (introduced in API Level 19+)
    if (DocumentsContract.isDocumentUri(context, this)) {
        when {
            isExternalStorageDocument(this) -> { // ExternalStorageProvider
                val docId = DocumentsContract.getDocumentId(this)
                val split = docId.split(":")
                // docId looks like "primary:Pictures/a.jpg"; split[1] is the relative path. An id
                // without ":" throws here.
                return if (split[0].equals("primary", true))
                    "${Environment.getExternalStorageDirectory().absolutePath}/${split[1]}" // ex) "/storage/emulated/0/Pictures/image.jpg"
                else {
                    // Non-primary volumes use the second media dir, cut before "Android" to get
                    // the volume root; null if there is only one.
                    val sdCards = context.externalMediaDirs
                    return if (sdCards.size > 1) {
                        val sdCardPath = sdCards[1].absolutePath
                        val indexOfAndroid = sdCardPath.indexOf("Android", 0)
                        val mainPath = sdCardPath.substring(0, indexOfAndroid)
                        // mainPath will be the sdcard path + the filename/filepath
                        mainPath + split[1]
                    } else null
                }
            }
            isDownloadsDocument(this) -> { // DownloadsProvider
                val docId: String = DocumentsContract.getDocumentId(this)
                // "raw:" ids already hold an absolute path.
                if (docId.startsWith("raw:"))
                    return docId.replaceFirst("raw:", "")
                // Non-numeric ids make toLong() throw NumberFormatException.
                val contentUri: Uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), docId.toLong())
                return getDataColumn(context, contentUri, null, null)
            }
            isMediaDocument(this) -> { // MediaProvider
                val docId = DocumentsContract.getDocumentId(this)
                val split = docId.split(":")
                // Only image documents resolve; other media types return null.
                val contentUri: Uri? = when (split[0]) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    else -> null
                }
                val selection = "_id=?"
                return contentUri?.let { getDataColumn(context, it, selection, arrayOf(split[1])) }
            }
        }
    }
    return null
}

/**
 * Get the value of the data column for this Uri.
 * This is useful for MediaStore Uris, and other file-based ContentProviders
 */
private fun getDataColumn(
        context: Context, uri: Uri, selection: String?,
        selectionArgs: Array<String>?
): String? {
    var cursor: Cursor? = null
    val column = "_data"
    val projection = arrayOf(column)
    try {
        cursor = context.contentResolver.query(
                uri, projection, selection, selectionArgs,
                null
        )
        // An empty or null cursor gives null; the cursor is closed in every case.
        if (cursor != null && cursor.moveToFirst()) {
            // Throws if the provider has no "_data" column.
            val index: Int = cursor.getColumnIndexOrThrow(column)
            return cursor.getString(index)
        }
    } finally {
        cursor?.close()
    }
    return null
}

/** @return Whether the Uri authority is ExternalStorageProvider */
private fun isExternalStorageDocument(uri: Uri): Boolean {
    return "com.android.externalstorage.documents" == uri.authority
}

/** @return Whether the Uri authority is DownloadsProvider */
private fun isDownloadsDocument(uri: Uri): Boolean {
    return "com.android.providers.downloads.documents" == uri.authority
}

/** @return Whether the Uri authority is MediaProvider */
private fun isMediaDocument(uri: Uri): Boolean {
    return "com.android.providers.media.documents" == uri.authority
}
