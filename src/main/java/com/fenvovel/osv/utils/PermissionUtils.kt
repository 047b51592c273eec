/*
 * Checks runtime permissions by comparing ContextCompat.checkSelfPermission results against
 * PERMISSION_GRANTED, and builds a one-element camera permission array.
 */
package com.fenvovel.osv.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {

    val TAG: String = "PermissionUtils"

    fun hasForegroundLocationPermissions(context: Context?): Boolean {
        // The non-null assertion makes a null context throw NullPointerException, unlike
        // isPermissionGranted, which returns false.
        return ContextCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    fun checkPermissionsForCameraGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Builds a new array on each call, holding only CAMERA.
     */
    fun getCameraPermissionArray(): Array<String> {
        val arrayList = ArrayList<String>()
        arrayList.add(Manifest.permission.CAMERA)
        val permissionArray = arrayList.toTypedArray()
        return permissionArray
    }

    fun isPermissionGranted(context: Context?, permission: String): Boolean {
        // A null context short-circuits to false without calling checkSelfPermission.
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
