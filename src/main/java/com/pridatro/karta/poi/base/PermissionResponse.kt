package com.pridatro.karta.poi.base

/**
 * The answer to [BaseActivity.requestPermissions]; grantResults follow the order of the permissions asked.
 */
data class PermissionResponse(val requestCode: Int, val grantResults: IntArray)
