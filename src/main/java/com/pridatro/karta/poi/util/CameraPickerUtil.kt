package com.pridatro.karta.poi.util

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.provider.MediaStore
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.PermissionResponse
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.permission.Permission

/**
 * Once device is in grant state, take a photo with the camera
 */
object CameraPickerUtil {

    private const val TAG = "CameraPickerUtil"
    /**
     * Used both for the permission request and for the camera result.
     */
    private const val CAMERA_REQUEST = 111
    /**
     * Both permissions must be granted before the camera opens; a partial grant counts as denied.
     */
    private val cameraPermission = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Open camera picker
     * Checks and requests permission
     * If permission is granted, open the camera with a new media store entry as its output
     *
     * @param baseActivity base activity
     * @param permission permission
     * @param logger logger
     * @param onCapture callback with the result code and the uri the photo is written to
     */
    fun openCameraPicker(
        baseActivity: BaseActivity,
        permission: Permission,
        logger: Logger,
        onCapture: (resultCode: Int, uri: Uri) -> Unit
    ) {
        if (!permission.granted(cameraPermission)) {
            requestCameraPermission(baseActivity, logger, onCapture)
        } else {
            cameraGranted(baseActivity, logger, onCapture)
        }
    }

    private fun requestCameraPermission(
        baseActivity: BaseActivity,
        logger: Logger,
        onCapture: (resultCode: Int, uri: Uri) -> Unit
    ) {
        baseActivity.requestPermissions(cameraPermission, CAMERA_REQUEST) { permission: PermissionResponse ->
            if (permission.requestCode == CAMERA_REQUEST) {
                // A denied or cancelled (empty) result ends here: the camera is not opened.
                if (permission.grantResults.isNotEmpty() && permission.grantResults.all { it == PERMISSION_GRANTED }) {
                    cameraGranted(baseActivity, logger, onCapture)
                }
            }
        }
    }

    private fun cameraGranted(
        baseActivity: BaseActivity,
        logger: Logger,
        onCapture: (resultCode: Int, uri: Uri) -> Unit
    ) {
        // An empty media store row is created first, so the camera writes the full-size photo to
        // its uri.
        val uri = baseActivity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        // Without a row there is nowhere to write, so onCapture is not called.
        if (uri == null) {
            logger.e(TAG, "No media store entry for the photo")
            return
        }
        // The write grant lets the camera app write to the uri.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        baseActivity.requestResult(intent, CAMERA_REQUEST) {
            // onCapture gets the uri whatever the result code, so callers must check it for
            // RESULT_OK.
            onCapture(it.resultCode, uri)
        }
    }
}
