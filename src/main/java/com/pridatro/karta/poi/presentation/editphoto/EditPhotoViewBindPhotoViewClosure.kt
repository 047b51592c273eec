/*
 * Handles the photo view's callbacks on the edit-photo screen, using the activity, dialog builder,
 * permission, logger and view model held by the given EditPhotoView. Help clicks open the
 * photo-examples help screen. Remove clicks ask for confirmation. Camera and gallery requests go
 * through the picker utilities, and gallery results are passed to the view model.
 */
package com.pridatro.karta.poi.presentation.editphoto

import android.app.Activity
import android.content.ClipData
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.view.AddPlacePhotosView
import com.pridatro.karta.poi.model.Photo
import com.pridatro.karta.poi.presentation.help.Content
import com.pridatro.karta.poi.util.CameraPickerUtil
import com.pridatro.karta.poi.util.GalleryPickerUtil

class EditPhotoViewBindPhotoViewClosure(internal val view: EditPhotoView, internal val photosView: AddPlacePhotosView) :
    AddPlacePhotosView.AddPlacePhotosViewListener {

    override fun onPhotoExampleHelpClick() {
        view.baseActivity.startActivity(
            view.helpContentActivityBuilder
                .content(Content.PHOTO_EXAMPLES).build()
        )
    }

    override fun onItemClick(itemPosition: Int, photoList: List<Photo>) {

    }

    override fun onPhotoRemoveClick(position: Int) {
        // The removal listener, built from this closure and the position, is attached to the
        // cancel button, which carries the yes-remove title. The confirm button carries the no
        // title and gets no listener.
        view.customPopupDialogBuilder.get()
            .setTitleText(view.removePhotoDialogTitle)
            .setMessageText(view.removePhotoDialogMessage)
            .setConfirmButtonTitle(view.removePhotoDialogNoBtnTitle)
            .setCancelButtonTitle(view.removePhotoDialogYesRemoveBtnTitle)
            .setCancelButtonColor(R.drawable.rounded_red_bg)
            .setCancelDialogListener(EditPhotoViewBindPhotoViewOnPhotoRemoveClickClosure1x1(this, position))
            .setConfirmDialogListener(null)
            .build()
            .show()
    }

    override fun onCameraCaptureClick() {
    }

    override fun onGalleryPickerClick() {
    }

    override fun requestCameraPermission() {

        CameraPickerUtil.openCameraPicker(view.baseActivity,
            view.permission,
            view.logger,
            EditPhotoViewBindPhotoViewRequestCameraPermissionClosure1x1(this))
    }

    override fun requestGalleryPermission() {
        GalleryPickerUtil.openGalleryPicker(view.baseActivity, view.permission) { resultCode, data ->
            // At most 5 photos can be attached
            if (resultCode == Activity.RESULT_OK && photosView.photosCount < 5) {

                //Handle Multiple selection
                val clipData = data?.clipData
                // A multi-select result arrives as clip data. Otherwise the single URI in data is
                // used, and a null intent or URI adds nothing.
                if (clipData != null) {
                    for (i in 0.until(clipData.itemCount)) {
                        // The cap is checked again before each picked item, not only once for the
                        // whole batch.
                        if (photosView.photosCount < 5) {
                            val item: ClipData.Item = clipData.getItemAt(i)
                            view.viewModel.onImageSelected(item.uri)

                        }
                    }
                } else {
                    //Handle Single selection
                    data?.data?.let { view.viewModel.onImageSelected(it) }
                }
            }
        }
    }

}
