/*
 * Shared constants; UNKNOWN_STATE_BYTE (-1) marks byte gauges not yet read.
 */
package com.pridatro.karta.cam.ui.viewmodel.settings

private const val TAG = "SettingViewModel"
const val UNKNOWN_STATE_BYTE: Byte = -1
