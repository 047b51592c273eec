package com.pridatro.location.logger

/**
 * The logger handed to the kit's components; it passes every line on to the internal logger.
 */
internal class LoggerImpl(private val internalLogger: Logger) : Logger {

    override fun d(tag: String, message: String) {
        internalLogger.d(tag, message)
    }

    /**
     * The same throwable is passed on, so its stack trace reaches the internal logger.
     */
    override fun e(tag: String, message: String, throwable: Throwable) {
        internalLogger.e(tag, message, throwable)
    }
}
