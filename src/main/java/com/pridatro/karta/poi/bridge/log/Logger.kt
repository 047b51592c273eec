package com.pridatro.karta.poi.bridge.log

/**
 * The host's logger that the SDK writes to.
 */
interface Logger {

    /** Logs a debug message. */
    fun d(tag: String, message: String)

    /** Logs an error message. */
    fun e(tag: String, message: String)
}
