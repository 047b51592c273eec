/*
 * Starts activities with a device id and flags in the intent extras, and reads those extras back.
 * Each starter builds an explicit Intent, puts its values under the shared key constants and calls
 * startActivity on the given context. The parse functions read with the same keys and return an
 * empty string or false when the intent or the extra is absent.
 */
package com.pridatro.karta.cam.ui.utils

import android.content.Context
import android.content.Intent
import android.view.View
import com.pridatro.karta.cam.ui.AddNetworkActivity
import com.pridatro.karta.cam.ui.ConnectActivity
import com.pridatro.karta.cam.ui.base.utils.activity

/**
 * Starters and parsers must use these same keys, or values written on one side are read as
 * defaults on the other.
 */
const val DEVICE_ID = "deviceId"
const val AUTO_CONNECT = "autoConnect"
const val KEEP_SETTINGS = "keepSettings"
const val DEFAULT_SSID = "defaultSsid"
const val NEED_FORGET = "needForget"

fun <T> startSettingsActivity(
    activityClz: Class<T>,
    context: Context,
    deviceId: String,
    keepSettings: Boolean
) {
    val intent = Intent(context, activityClz)
    intent.putExtra(DEVICE_ID, deviceId)
    intent.putExtra(KEEP_SETTINGS, keepSettings)
    context.startActivity(intent)
}

fun <T> startActivityWithDeviceId(activityClz: Class<T>, context: Context, deviceId: String) {
    val intent = Intent(context, activityClz)
    intent.putExtra(DEVICE_ID, deviceId)
    context.startActivity(intent)
}

fun parseDeviceIdIntent(intent: Intent?): String {
    // A null intent and a missing extra both yield "".
    return intent?.getStringExtra(DEVICE_ID) ?: ""
}

fun startConnectActivity(context: Context, deviceId: String, autoConnect: Boolean = false) {
    val intent = Intent(context, ConnectActivity::class.java)
    intent.putExtra(DEVICE_ID, deviceId)
    intent.putExtra(AUTO_CONNECT, autoConnect)
    context.startActivity(intent)
}

fun startAddNetworkActivity(
    context: Context,
    deviceId: String,
    defaultSsid: String = "",
    needForget: Boolean = false
) {
    val intent = Intent(context, AddNetworkActivity::class.java)
    intent.putExtra(DEVICE_ID, deviceId)
    intent.putExtra(DEFAULT_SSID, defaultSsid)
    // The key string equals the needForget key used for WifiInfoDialogFragment arguments.
    intent.putExtra(NEED_FORGET, needForget)
    context.startActivity(intent)
}

/**
 * Defaults to false both for a null intent and for a missing extra.
 */
fun parseAutoConnectIntent(intent: Intent?) = intent?.getBooleanExtra(AUTO_CONNECT, false) ?: false

/**
 * Does nothing when view.activity() returns null.
 */
fun finishActivity(view: View) = view.activity()?.finish()
