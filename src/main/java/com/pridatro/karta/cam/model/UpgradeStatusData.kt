package com.pridatro.karta.cam.model

/**
 * Parent type for the upgrade progress and outcome states.
 */
sealed class UpgradeStatusData
