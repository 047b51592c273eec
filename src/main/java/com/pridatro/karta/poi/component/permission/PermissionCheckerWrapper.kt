/*
 * Wraps the check for one permission against a Context, so PermissionImpl can take a different
 * implementation.
 */
package com.pridatro.karta.poi.component.permission

import android.content.Context

interface PermissionCheckerWrapper {
    fun isGranted(context: Context, permission: String): Boolean
}
