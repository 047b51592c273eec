package com.pridatro.karta.cam.model

/**
 * Firmware version and release notes, both decoded as UTF-8 text by parseUpgradeFirmwareData.
 */
data class UpgradeFirmwareData(
        val firmwareVersion: String,
        val releaseNotes: String
)
