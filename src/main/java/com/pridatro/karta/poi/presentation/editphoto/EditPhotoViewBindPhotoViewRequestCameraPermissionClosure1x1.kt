package com.pridatro.karta.poi.presentation.editphoto

import android.app.Activity
import android.net.Uri

/**
 * Adds the photo taken with the camera, unless the user cancelled or 5 photos are already
 * attached.
 */
internal class EditPhotoViewBindPhotoViewRequestCameraPermissionClosure1x1(
    private val owner: EditPhotoViewBindPhotoViewClosure
) : (Int, Uri) -> Unit {

    /**
     * The count is read when the camera returns, so a photo taken with 5 already attached is
     * dropped.
     */
    override fun invoke(resultCode: Int, uri: Uri) {
        // at most 5 photos can be attached
        if (resultCode == Activity.RESULT_OK && owner.photosView.photosCount < 5) {
            (owner.view.viewModel as EditPhotoViewModel).onImageSelected(uri)
        }
    }
}
