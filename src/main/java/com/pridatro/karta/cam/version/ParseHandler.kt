package com.pridatro.karta.cam.version

/**
 * Turns a command's payload into its model, or null when the payload cannot be parsed.
 */
typealias ParseHandler<T> = (ByteArray) -> T?
