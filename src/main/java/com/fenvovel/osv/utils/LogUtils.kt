package com.fenvovel.osv.utils

import timber.log.Timber

/**
 * Logger utility class
 */
object LogUtils {

    /**
     * Log warning message with Timber.
     * @param tag the tag that will be associated with the log message.
     * @param message the body of the log message
     */
    @JvmStatic
    fun logWarning(tag: String?, message: String) {
        // Timber.tag applies only to the next log call on the same thread, so it must directly
        // precede the log call below, with no other logging in between.
        if (tag != null) {
            // Never split setting the tag and logging across threads; the tag would be lost or
            // attached to another message.
            Timber.tag(tag)
        }
        // With a null tag no tag is set, so Timber's planted trees choose their own default.
        Timber.w(message)
    }

    /**
     * Log error message with Timber.
     * @param tag the tag that will be associated with the log message.
     * @param message the body of the log message
     */
    @JvmStatic
    fun logError(tag: String?, message: String) {
        if (tag != null) {
            Timber.tag(tag)
        }
        Timber.e(message)
    }

    /**
     * Log wtf message with Timber.
     * @param tag the tag that will be associated with the log message.
     * @param message the body of the log message
     */
    @JvmStatic
    fun logCritical(tag: String?, message: String) {
        if (tag != null) {
            Timber.tag(tag)
        }
        // wtf is Timber's highest priority, above error, so critical messages rank above logError
        // output.
        Timber.wtf(message)
    }

    /**
     * Log info message with Timber.
     * @param tag the tag that will be associated with the log message.
     * @param message the body of the log message
     */
    @JvmStatic
    fun logInfo(tag: String?, message: String) {
        if (tag != null) {
            Timber.tag(tag)
        }
        Timber.i(message)
    }

    /**
     * Log debug message with Timber.
     * @param tag the tag that will be associated with the log message.
     * @param message the body of the log message
     */
    @JvmStatic
    fun logDebug(tag: String?, message: String) {
        if (tag != null) {
            Timber.tag(tag)
        }
        Timber.d(message)
    }
}
