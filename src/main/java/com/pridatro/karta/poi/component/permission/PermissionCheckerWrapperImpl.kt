/*
 * Checks one runtime permission through ContextCompat and reports it granted only when the result
 * equals PERMISSION_GRANTED; any other result counts as denied.
 */
package com.pridatro.karta.poi.component.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Asks the platform whether the permission is granted.
 */
class PermissionCheckerWrapperImpl : PermissionCheckerWrapper {
    override fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
