package com.pridatro.location.logger

/**
 * Log output of the kit; every component writes through one instance made by the factory.
 */
interface Logger {
    fun d(tag: String, message: String)
    /**
     * An error always carries a throwable; there is no error call without one.
     */
    fun e(tag: String, message: String, throwable: Throwable)
}
