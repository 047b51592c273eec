/*
 * Answers the Wi-Fi permission check by asking the platform permission checker, with the given
 * context, about two Wi-Fi permissions.
 */
package com.pridatro.location.wifi

import android.Manifest
import android.content.Context
import androidx.core.content.PermissionChecker

class WifiPermissionImpl(
    private val context: Context
) : WifiPermission {

    override fun isGranted(): Boolean {
        // Both permissions must be granted, and the && skips the second check once the first is
        // refused.
        return isPermissionGranted(Manifest.permission.CHANGE_WIFI_STATE) &&
                isPermissionGranted(Manifest.permission.ACCESS_WIFI_STATE)
    }

    private fun isPermissionGranted(permission: String): Boolean {
        // Only PERMISSION_GRANTED counts, so any denied result gives false.
        return PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED
    }
}
