/*
 * Copies or compresses content URIs into app storage, reads files by name, and deletes them.
 */
package com.pridatro.karta.poi.usecase.upload

import android.net.Uri

import java.io.File
import java.io.IOException

interface AssetsUseCase {
    @Throws(IOException::class)
    fun move(uri: Uri, compressionPercentage: Double = 0.0): String?
    fun readFile(fileName: String): File
    fun delete(pathList: List<String>): Boolean
}
