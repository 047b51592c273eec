/*
 * Opens the group settings screen for a device by passing GroupSettingsActivity, the device id and
 * keepSettings to the shared settings launcher.
 */
package com.pridatro.karta.cam.ui

import android.content.Context
import com.pridatro.karta.cam.ui.utils.startSettingsActivity

internal fun startGroupSettingsActivity(context: Context, deviceId: String, keepSettings: Boolean = false) {
    startSettingsActivity(GroupSettingsActivity::class.java, context, deviceId, keepSettings)
}
