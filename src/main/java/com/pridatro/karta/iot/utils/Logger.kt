/*
 * Logging abstraction taking tagged messages and throwables; EncryptionKeystoreImpl takes one.
 */
package com.pridatro.karta.iot.utils

interface Logger {
    fun d(tag: String, msg: String)

    fun e(tag: String, msg: String)

    fun printStackTrace(e: Throwable)
}
