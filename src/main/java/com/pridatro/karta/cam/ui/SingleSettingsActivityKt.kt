/*
 * Opens SingleSettingsActivity for the given device through the shared startSettingsActivity
 * helper, with keepSettings false by default.
 */
package com.pridatro.karta.cam.ui

import android.content.Context
import com.pridatro.karta.cam.ui.utils.startSettingsActivity

fun startSingleSettingsActivity(context: Context, deviceId: String, keepSettings: Boolean = false) =
    startSettingsActivity(SingleSettingsActivity::class.java, context, deviceId, keepSettings)
