/*
 * Sends SDK log output to Android's Log, and adds a helper that turns byte arrays into readable
 * text for log lines.
 */
package com.pridatro.karta.cam.utils

import android.util.Log

/**
 * The SDK's logger: debug lines only after setDebug(true), errors always.
 */
object LogUtils : Logger {
    /**
     * Starts off, so d prints nothing until setDebug(true) is called.
     */
    private var isDebug = false

    override fun d(tag: String, message: String) {
        if (isDebug) Log.d(tag, message)
    }

    override fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    /**
     * Always logs at error level under the fixed tag "KartaCam", whatever the debug flag.
     */
    override fun printStackTrace(e: Throwable) {
        Log.e("KartaCam", Log.getStackTraceString(e))
    }

    override fun setDebug(isDebug: Boolean) {
        this.isDebug = isDebug
    }
}

/**
 * Writes signed decimal values joined by ", ", so [1, -2] becomes "1, -2". An empty array gives an
 * empty string.
 */
fun ByteArray.contents(): String {
    val builder = StringBuilder()
    val size = this.size
    this.forEachIndexed { index, byte ->
        builder.append(byte.toString())
        if (index != size - 1) {
            builder.append(", ")
        }
    }
    return builder.toString()
}
