package com.pridatro.karta.cam.ui.viewmodel

private const val TAG = "WifiListViewModel"

private const val NULL_CAPABILITIES = "none"

/**
 * Signal thresholds in dBm; a level at or below each limit falls in that bar or a lower one.
 */
const val WIFI_LEVEL_0_UP_LIMIT = -85

const val WIFI_LEVEL_1_UP_LIMIT = -72

const val WIFI_LEVEL_2_UP_LIMIT = -62
