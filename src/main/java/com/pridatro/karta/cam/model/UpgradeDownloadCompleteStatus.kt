package com.pridatro.karta.cam.model

/**
 * Download-complete upgrade state; holds byte 1 of the status payload as a signed Byte.
 */
data class UpgradeDownloadCompleteStatus(val expectedUpgradeTimeInMin: Byte) : UpgradeStatusData()
