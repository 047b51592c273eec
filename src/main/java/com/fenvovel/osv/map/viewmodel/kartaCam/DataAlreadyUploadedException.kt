package com.fenvovel.osv.map.viewmodel.kartaCam

/**
 * Thrown when the data from the device was already uploaded.
 */
internal class DataAlreadyUploadedException(message: String, throwable: Throwable? = null) : Exception(message, throwable)
