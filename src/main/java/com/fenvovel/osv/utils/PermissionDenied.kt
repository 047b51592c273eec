package com.fenvovel.osv.utils

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

/**
 * @return a check of whether a permission was declined with "don't ask again": it is not granted
 * and the system no longer shows its rationale.
 */
fun ComponentActivity.isPermissionPermanentlyDenied(): (String) -> Boolean = { permission ->
    ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED &&
        !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
}

/**
 * @return a check of whether a permission was declined with "don't ask again": it is not granted
 * and the system no longer shows its rationale.
 */
fun Fragment.isPermissionPermanentlyDenied(): (String) -> Boolean = { permission ->
    ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED &&
        !shouldShowRequestPermissionRationale(permission)
}
