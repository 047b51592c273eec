package com.pridatro.karta.cam.model

/**
 * Stateless singleton returned for status byte 3 in parseUpgradeStatusData.
 */
object UpgradeDownloadFailedStatus : UpgradeStatusData()
