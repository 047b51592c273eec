/*
 * Connects the verify-place photo card to VerifyPlaceDetailsView. Camera and gallery clicks send
 * no events, images from either picker go to the view model through onImageSelected, and removals
 * from the preview dialog or the full-screen gallery call removeImage with the same position.
 */
package com.pridatro.karta.poi.presentation.verifyplace

import android.app.Activity
import android.content.ClipData
import android.net.Uri

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.view.AddPlacePhotosView
import com.pridatro.karta.poi.model.Photo
import com.pridatro.karta.poi.presentation.addplace.gallery.IPhotoRemovedListener
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialogActionListener
import com.pridatro.karta.poi.presentation.help.Content
import com.pridatro.karta.poi.util.CameraPickerUtil
import com.pridatro.karta.poi.util.GalleryPickerUtil

/**
 * Listener wired to the verify-place photo card: picks go to VerifyPlaceDetailsViewModel, at most
 * 5 photos.
 */
internal class PhotoCardListener(private val view: VerifyPlaceDetailsView, private val photoCard: AddPlacePhotosView) :
    AddPlacePhotosView.AddPlacePhotosViewListener {

    /**
     * Nothing is tracked on this screen; the pickers themselves open through
     * requestCameraPermission and requestGalleryPermission.
     */
    override fun onCameraCaptureClick() = Unit

    override fun onGalleryPickerClick() = Unit

    /**
     * The red-styled cancel button carries the "yes, remove" title and the removal, while confirm
     * is "no" and does nothing.
     */
    override fun onPhotoRemoveClick(position: Int) {
        // Unlike the add-place screen, no event is sent before removeImage.
        view.customPopupDialogBuilder.get()
            .setTitleText(view.removePhotoDialogTitle)
            .setMessageText(view.removePhotoDialogMessage)
            .setConfirmButtonTitle(view.removePhotoDialogNoBtnTitle)
            .setCancelButtonTitle(view.removePhotoDialogYesRemoveBtnTitle)
            .setCancelButtonColor(R.drawable.rounded_red_bg)
            .setCancelDialogListener(CustomPopupDialogActionListener { view.viewModel.removeImage(position) })
            .setConfirmDialogListener(null)
            .build()
            .show()
    }

    override fun onItemClick(itemPosition: Int, photoList: List<Photo>) {
        // Deletions in the gallery remove the same position from the view model.
        val imageGalleryView = view.imageGalleryView.get()
        // The gallery becomes the active view before its photos load; removals there reach the
        // view model directly with the gallery position.
        view.baseActivity.setActiveView(imageGalleryView)
        imageGalleryView.photoRemovedListener = object : IPhotoRemovedListener {
            override fun photoRemoved(position: Int) {
                view.viewModel.removeImage(position)
            }
        }
        imageGalleryView.loadPhotos(photoList, itemPosition)
    }

    override fun onPhotoExampleHelpClick() {
        view.baseActivity.startActivity(view.helpContentActivityBuilder.content(Content.PHOTO_EXAMPLES).build())
    }

    override fun requestCameraPermission() {
        // The limit is checked when the capture returns, so a photo taken while 5 are attached is
        // dropped.
        CameraPickerUtil.openCameraPicker(view.baseActivity, view.permission, view.logger) { resultCode: Int, uri: Uri ->
            if (resultCode == Activity.RESULT_OK && photoCard.photosCount < MAX_PHOTOS) view.viewModel.onImageSelected(uri)
        }
    }

    override fun requestGalleryPermission() {
        GalleryPickerUtil.openGalleryPicker(view.baseActivity, view.permission) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Multi-select results arrive as ClipData, a single pick in data.data.
                val clipData: ClipData? = data.clipData
                if (clipData != null) {
                    // Rechecks photoCard.photosCount before each picked item and stops once it
                    // reports 5, so extra picks are skipped.
                    for (i in 0 until clipData.itemCount) {
                        if (photoCard.photosCount >= MAX_PHOTOS) break
                        view.viewModel.onImageSelected(clipData.getItemAt(i).uri)
                    }
                } else if (photoCard.photosCount < MAX_PHOTOS) {
                    // A single pick is added only below the limit, and is ignored when data.data
                    // is null.
                    data.data?.let { view.viewModel.onImageSelected(it) }
                }
            }
        }
    }

    companion object {
        /**
         * Shared cap for camera and gallery results on the photo card.
         */
        private const val MAX_PHOTOS = 5
    }
}
