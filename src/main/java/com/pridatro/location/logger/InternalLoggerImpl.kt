/*
 * Hands debug and error lines straight to android.util.Log under the caller's tag, with an error's
 * throwable attached.
 */
package com.pridatro.location.logger

import android.util.Log

/**
 * Writes to the platform log.
 */
internal class InternalLoggerImpl : Logger {

    override fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun e(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
