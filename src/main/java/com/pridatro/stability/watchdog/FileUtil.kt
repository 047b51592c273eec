/*
 * Manages a directory for ANR text files and writes into it. defaultFileDir chooses an "anr"
 * subfolder of the app's external files directory when external storage is mounted, and of the
 * internal files directory otherwise; init creates that folder. writeFile only creates new files
 * and never overwrites. cleanFiles empties a directory, and appendText writes after any trailing
 * zero bytes of an existing file.
 */
package com.pridatro.stability.watchdog

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtil {
    /**
     * The pattern includes milliseconds and a numeric zone offset, and newFileName joins it to
     * "anr" with two underscores.
     */
    private val DATE_FORMAT: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    private var TAG = "FileUtil"
    private var fileName = "anr"

    fun defaultFileDir(context: Context): String {
        return (if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
            context.getExternalFilesDir(null)?.path + "/" + fileName + "/"
        else context.filesDir.path + "/" + fileName + "/")
    }

    fun newFileName(): String {
        return String.format(Locale.US, "%s__%s", fileName, DATE_FORMAT.format(Date()))
    }

    private var dirFile: File? = null

    fun init(context: Context): Boolean {
        dirFile = File(defaultFileDir(context))
        // The result is true when the directory already existed or was created.
        return checkAndCreateDir(dirFile!!)
    }

    private fun checkAndCreateDir(file: File): Boolean {
        // mkdirs also creates missing parents. It returns false if creation fails, for example
        // when a regular file occupies the path.
        return if (file.exists() && file.isDirectory()) true else file.mkdirs()
    }

    public fun writeFile(fileDir: String, fileName: String, content: String): Unit {
        checkAndCreateDir(File(fileDir))
        val file = File(fileDir + File.separator + fileName)
        // If a file with this name exists, the call does nothing and the content is dropped.
        if (!file.exists()) {
            file.printWriter().use { out -> out.write(content) }
        }
    }

    public fun cleanFiles(fileDir: String): Unit {
        val dir: File = File(fileDir)
        if (!dir.exists() || !dir.isDirectory) {
            throw IOException(fileDir + " not exist or is not directory")
        }
        // Only direct entries are deleted. File.delete returns false for a non-empty subdirectory,
        // and that result is ignored.
        dir.listFiles()
            .forEach { file: File -> file.delete() };
    }

    /**
     * Writes text after the last non-zero byte of the file.
     */
    fun appendText(logPath: String?, text: String): Boolean {
        var raf: RandomAccessFile? = null
        try {
            // "rws" creates the file if it is missing and syncs content and metadata to storage on
            // every write.
            raf = RandomAccessFile(logPath, "rws")
            var `pos` = 0L
            val fileLength = raf.length()
            if (fileLength > 0) {
                val mbb: MappedByteBuffer =
                    raf
                        .getChannel()
                        .map(FileChannel.MapMode.READ_ONLY, 0, raf.length())
                `pos` = raf.length()
                // The loop scans backwards over zero bytes. For a 10-byte file whose last 3 bytes
                // are 0, pos ends at 7, and the text overwrites from byte 7 onward. A file of all
                // zeros gives pos 0.
                while (`pos` > 0 &&
                    mbb.get(`pos`.toInt() - 1) == '\u0000'.code.toByte()
                ) {
                    `pos`--
                }
            }
            //将指针指到最后
            raf.seek(`pos`)
            val buf = text.toByteArray(Charset.forName("UTF-8"))
            raf.write(buf)
            return true
        } catch (ex: Exception) {
            Log.e(TAG, "FileManager appendText failed", ex)
            return false
        } finally {
            try {
                // Errors on close are swallowed so the value already returned stands.
                raf?.close()
            } catch (e: Exception) {
            }
        }
    }
}
