package com.pridatro.karta.iot.utils

import android.util.Log
import com.pridatro.karta.iot.KartaIot

/**
 * The library's logger: debug lines only while KartaIot runs in debug mode, errors always.
 */
object LogUtils : Logger {
    override fun d(tag: String, msg: String) {
        if (KartaIot.isDebug) Log.d(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    override fun printStackTrace(e: Throwable) {
        Log.e("KartaIot", Log.getStackTraceString(e))
    }
}
