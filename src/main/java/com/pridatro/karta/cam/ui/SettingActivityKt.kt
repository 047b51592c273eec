/*
 * Holds the picker tag and click interval used by the settings screen, plus a launcher for that
 * screen with a device id.
 */
@file:JvmName("SettingActivityKt")

package com.pridatro.karta.cam.ui

import android.content.Context
import com.pridatro.karta.cam.ui.utils.startActivityWithDeviceId

internal const val DATE_RANGE_PICKER_TAG = "dateRange"
/**
 * Milliseconds within which repeated date-picker taps are ignored.
 */
internal const val CLICK_INTERVAL = 2000

fun startSettingActivity(context: Context, deviceId: String) {
    startActivityWithDeviceId(SettingActivity::class.java, context, deviceId)
}
