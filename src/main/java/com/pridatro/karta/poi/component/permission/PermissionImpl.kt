/*
 * Implements Permission by asking the wrapper about each name in turn. all stops at the first
 * denial and returns true for an empty array.
 */
package com.pridatro.karta.poi.component.permission

import android.content.Context

class PermissionImpl(
    private val context: Context,
    private val permissionCheckerWrapper: PermissionCheckerWrapper = PermissionCheckerWrapperImpl()
) : Permission {

    override fun granted(permissions: Array<String>): Boolean = permissions.all { isPermissionGranted(context, it) }

    private fun isPermissionGranted(context: Context, permission: String): Boolean {
        return permissionCheckerWrapper.isGranted(context, permission)
    }
}
