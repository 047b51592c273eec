package com.pridatro.karta.cam.model

/**
 * Downloading upgrade state; holds byte 1 of the status payload as a signed Byte.
 */
data class UpgradeDownloadingStatus(val progress: Byte) : UpgradeStatusData()
