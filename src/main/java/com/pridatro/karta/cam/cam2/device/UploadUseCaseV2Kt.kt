/*
 * Status bytes read from index 0 of start-upload and cancel-upload replies; 0x00 means success for
 * both commands.
 */
package com.pridatro.karta.cam.cam2.device

internal const val UPLOAD_STATUS_INDEX = 0
internal const val UPLOAD_STATUS_SUCCESS = 0x00.toByte()
internal const val START_UPLOAD_STATUS_ERROR_ALREADY_IN_UPLOADING = 0x01.toByte()
internal const val START_UPLOAD_STATUS_ERROR_NO_IMAGE = 0x02.toByte()
internal const val START_UPLOAD_STATUS_ERROR_LAST_UPLOAD_IS_ENDING = 0x03.toByte()
internal const val START_UPLOAD_STATUS_ERROR_OPERATION_FAILURE = 0x04.toByte()
internal const val START_UPLOAD_STATUS_ERROR_NO_INTERNET = 0x05.toByte()
internal const val START_UPLOAD_STATUS_ERROR_STORAGE_ERROR = 0x06.toByte()
/**
 * Has the same value as the start-upload 0x01 code but is only matched against cancel replies.
 */
internal const val CANCEL_UPLOAD_STATUS_ERROR_ALREADY_STOPPED = 0x01.toByte()
