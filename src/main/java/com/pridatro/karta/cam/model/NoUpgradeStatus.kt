package com.pridatro.karta.cam.model

/**
 * No upgrade task is in progress.
 */
object NoUpgradeStatus : UpgradeStatusData()
