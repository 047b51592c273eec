package com.pridatro.karta.poi.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.app.ActivityCompat
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.PermissionResponse
import com.pridatro.karta.poi.component.permission.Permission

/**
 * Once device is in grant state, get the photo(s) from gallery
 */
object GalleryPickerUtil {

    private const val GALLERY_REQUEST = 222
    private const val CONTENT_TYPE = "image/*"
    private val mimeTypes = arrayOf("image/jpeg", "image/png", "image/jpg")
    private val galleryPermission = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Open gallery image picker
     * Checks and requests permission
     * If permission is granted, open gallery image picker
     *
     * @param baseActivity base activity
     * @param permission permission
     * @param onSelection callback for gallery output
     */
    fun openGalleryPicker(
        baseActivity: BaseActivity,
        permission: Permission,
        onSelection: (resultCode: Int, data: Intent?) -> Unit
    ) {
        // Check read, write permission is available or not
        if (!permission.granted(galleryPermission)) {
            // Asks again whenever any result is not granted, while the system still shows the
            // request, so a user who keeps denying is prompted until the refusal is permanent.
            requestGalleryPermission(baseActivity, onSelection)
        } else {
            // If gallery permission already granted, open gallery picker
            galleryGranted(baseActivity, onSelection)
        }
    }

    /**
     * Request for gallery permission
     *
     * @param baseActivity base activity
     * @param onSelection callback for gallery output
     */
    private fun requestGalleryPermission(
        baseActivity: BaseActivity,
        onSelection: (resultCode: Int, data: Intent?) -> Unit
    ) {
        baseActivity.requestPermissions(
            galleryPermission,
            GALLERY_REQUEST
        ) { permission: PermissionResponse ->
            when (permission.requestCode) {
                // Other request codes are ignored, so only this picker's own request opens the
                // gallery.
                GALLERY_REQUEST -> {
                    // An empty grantResults array (a cancelled request) is neither granted nor
                    // asked again; it is reported as cancelled.
                    val permissionDenied = permission.grantResults.firstOrNull { it != PERMISSION_GRANTED }
                    if (permission.grantResults.isNotEmpty() && permissionDenied == null) {
                        galleryGranted(baseActivity, onSelection)
                    } else if (permission.grantResults.isNotEmpty() && galleryPermission.any { ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, it) }) {
                        // Permission request was denied; ask again while the system still shows
                        // the request.
                        requestGalleryPermission(baseActivity, onSelection)
                    } else {
                        // Permission request was denied permanently; report it as cancelled.
                        onSelection(Activity.RESULT_CANCELED, null)
                    }
                }
            }
        }
    }

    /**
     * Gallery permission is granted
     * Open Gallery picker intent
     *
     * @param baseActivity base activity
     * @param onSelection callback for gallery output
     */
    private fun galleryGranted(
        baseActivity: BaseActivity,
        onSelection: (resultCode: Int, data: Intent?) -> Unit
    ) {
        val galleryTitle = baseActivity.getString(R.string.geo_karta_poi_camera_gallery)
        // ACTION_OPEN_DOCUMENT returns persistable document uris; the extras limit picking to
        // JPEG/PNG, allow several images and exclude remote-only documents.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(CONTENT_TYPE)
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            .putExtra(Intent.EXTRA_LOCAL_ONLY, true)

        val chooser = Intent.createChooser(intent, galleryTitle)

        // The same request code is reused for the result; resultCode and data are passed on
        // unchanged, including on cancel.
        baseActivity.requestResult(chooser, GALLERY_REQUEST) {
            onSelection(it.resultCode, it.data)
        }
    }
}
