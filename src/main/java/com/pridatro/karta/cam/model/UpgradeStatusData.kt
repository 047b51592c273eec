/*
 * Maps an upgrade status payload to a sealed UpgradeStatusData subtype. Byte 0 picks the state,
 * and only the downloading and download-complete states also read byte 1.
 */
package com.pridatro.karta.cam.model

sealed class UpgradeStatusData

private const val STATUS_INDEX = 0
private const val PROGRESS_INDEX = 1
private const val EXPECTED_TIME_INDEX = 1

private const val STATUS_NO_UPGRADE: Byte = 0
private const val STATUS_DOWNLOADING: Byte = 1
private const val STATUS_DOWNLOAD_COMPLETE: Byte = 2
private const val STATUS_DOWNLOAD_FAILED: Byte = 3
private const val STATUS_UPGRADE_SUCCESS: Byte = 4
private const val STATUS_UPGRADE_FAILED_LOW_POWER: Byte = 5
private const val STATUS_UPGRADE_FAILED: Byte = 6

/**
 * Returns null for an empty array or an unknown status byte, such as 7.
 */
internal fun parseUpgradeStatusData(byteArray: ByteArray): UpgradeStatusData? {
    if (byteArray.isEmpty()) {
        return null
    }
    val status: Byte = byteArray[STATUS_INDEX]
    return when (status) {
        STATUS_NO_UPGRADE -> NoUpgradeStatus

        STATUS_DOWNLOAD_FAILED -> UpgradeDownloadFailedStatus
        STATUS_UPGRADE_SUCCESS -> UpgradeSuccessStatus
        // If byte 1 is missing, getValue gives null and the whole parse returns null. For example,
        // [1] yields null, while [1, 40] yields progress 40.
        STATUS_DOWNLOADING -> getValue(byteArray, PROGRESS_INDEX)?.let { progress ->
            UpgradeDownloadingStatus(progress)
        }

        STATUS_DOWNLOAD_COMPLETE -> getValue(byteArray, EXPECTED_TIME_INDEX)?.let { expectedTime ->
            UpgradeDownloadCompleteStatus(expectedTime)
        }

        STATUS_UPGRADE_FAILED_LOW_POWER -> UpgradeFailedLowPowerStatus
        STATUS_UPGRADE_FAILED -> UpgradeFailedStatus

        else -> null
    }
}

/**
 * Bounds-checked read that returns null instead of throwing when index is past the end.
 */
private fun getValue(byteArray: ByteArray, index: Int): Byte? {
    return if (byteArray.size > index) {
        byteArray[index]
    } else {
        null
    }
}
