/*
 * Sends debug and error messages to Timber, setting a tag first only when one is given.
 */
package com.fenvovel.osv.utils

import timber.log.Timber

/**
 * App logger: writes the tagged message through Timber, like [LogUtils].
 */
object Log {

    @JvmStatic
    fun d(tag: String?, message: String) {
        // Timber.tag applies to the next log call on this thread, so it must come right before the
        // message; with a null tag no tag is set.
        if (tag != null) {
            Timber.tag(tag)
        }
        Timber.d(message)
    }

    @JvmStatic
    fun e(tag: String?, message: String) {
        if (tag != null) {
            Timber.tag(tag)
        }
        Timber.e(message)
    }

    @JvmStatic
    fun e(tag: String?, message: String, throwable: Throwable?) {
        if (tag != null) {
            Timber.tag(tag)
        }
        Timber.e(throwable, message)
    }
}
