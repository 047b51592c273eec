/*
 * Checks location permission for the given Context through the androidx PermissionChecker.
 */
package com.pridatro.location.permission

import android.Manifest
import android.content.Context
import androidx.core.content.PermissionChecker

internal class LocationPermissionImpl(private val context: Context) : LocationPermission {

    override fun isGranted(): Boolean {
        // Both coarse and fine location must be granted, so holding only coarse access yields
        // false.
        return isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED
    }
}
