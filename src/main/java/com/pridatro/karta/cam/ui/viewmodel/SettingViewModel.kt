package com.pridatro.karta.cam.ui.viewmodel

private const val TAG = "SettingViewModel"

private const val DEBUG_ACTION = "com.pridatro.karta.cam.debug"
/**
 * Byte value that marks a device state as not yet known.
 */
const val UNKNOWN_STATE_BYTE = (-1).toByte()
