/*
 * Lets callers such as handleResponse take any logger as a parameter.
 */
package com.pridatro.karta.cam.utils

interface Logger {

    fun d(tag: String, message: String)

    fun e(tag: String, message: String)

    fun printStackTrace(e: Throwable)

    fun setDebug(isDebug: Boolean)
}
