/*
 * Passes each debug or error message and its tag straight to android.util.Log, without filtering.
 */
package com.pridatro.karta.poi.component.log

import android.util.Log
import com.pridatro.karta.poi.bridge.log.Logger

/**
 * The default [Logger]: writes to logcat.
 */
class LocalLoggerImpl : Logger {

    override fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
