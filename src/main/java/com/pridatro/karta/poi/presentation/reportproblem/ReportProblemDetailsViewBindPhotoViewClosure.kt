/*
 * Drives the photo section of the problem-report screen: it gets callbacks from the photos view,
 * logs camera and gallery taps, asks before removing a photo, opens the full-screen gallery and
 * help page, and hands captured or picked images to the view model. Both picker callbacks stop
 * adding once the photos view holds five.
 */
package com.pridatro.karta.poi.presentation.reportproblem

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.view.AddPlacePhotosView
import com.pridatro.karta.poi.model.Photo
import com.pridatro.karta.poi.presentation.addplace.gallery.IPhotoRemovedListener
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialogActionListener
import com.pridatro.karta.poi.presentation.help.Content
import com.pridatro.karta.poi.util.CameraPickerUtil
import com.pridatro.karta.poi.util.GalleryPickerUtil

class ReportProblemDetailsViewBindPhotoViewClosure(private val view: ReportProblemDetailsView,
                                                   private val photosView: AddPlacePhotosView)
    : AddPlacePhotosView.AddPlacePhotosViewListener {

    override fun onCameraCaptureClick() {
        // With no report detail the id is logged as an empty string, and the count is sent as
        // text, so a view holding 2 photos logs "2".
        view.reportProblemEventTracker.get().sendPhoto(view.reportPoiDetail?.poiId ?: "", photosView.photosCount.toString())
    }

    override fun onGalleryPickerClick() {
        view.reportProblemEventTracker.get().sendGallery(view.reportPoiDetail?.poiId ?: "", photosView.photosCount.toString())
    }

    /**
     * The confirm button carries the "no" title and has no listener, while the red cancel button
     * carries the "yes, remove" title; only the cancel action removes the photo at position, so
     * any change to the titles must move the listener with it.
     */
    override fun onPhotoRemoveClick(position: Int) {
        (view.customPopupDialogBuilder.get() as CustomPopupDialog.Builder)
                .setTitleText(view.removePhotoDialogTitle)
                .setMessageText(view.removePhotoDialogMessage)
                .setConfirmButtonTitle(view.removePhotoDialogNoBtnTitle)
                .setCancelButtonTitle(view.removePhotoDialogYesRemoveBtnTitle)
                .setCancelButtonColor(R.drawable.rounded_red_bg)
                .setCancelDialogListener(object : CustomPopupDialogActionListener {
                    override fun onActionClick() {
                        view.viewModel
                                .removeImage(position)
                    }
                })
                .setConfirmDialogListener(null)
                .build()
                .show()
    }

    override fun onItemClick(itemPosition: Int, photoList: List<Photo>) {

        val imageGalleryView = view.imageGalleryView.get() as ImageGalleryView
        // The gallery is made active first, then gets a new removal listener that forwards to this
        // screen's view model, then opens the list at itemPosition.
        view.baseActivity.setActiveView(imageGalleryView)
        imageGalleryView.apply {
            photoRemovedListener = object : IPhotoRemovedListener {
                override fun photoRemoved(position: Int) {
                    view.viewModel
                            .removeImage(position)
                }
            }
            loadPhotos(photoList, itemPosition)
        }
    }

    override fun onPhotoExampleHelpClick() {
        view.baseActivity.startActivity(view.helpContentActivityBuilder
                .content(Content.PHOTO_EXAMPLES)
                .build())
    }

    override fun requestCameraPermission() {
        // A capture is forwarded only on a successful result while fewer than five photos are
        // shown; with five already attached the new uri is dropped.
        CameraPickerUtil.openCameraPicker(view.baseActivity, view.permission, view.logger) { resultCode: Int, uri: Uri ->
            // at most 5 photos can be attached
            if (resultCode == Activity.RESULT_OK && photosView.photosCount < 5)
                view.viewModel
                        .onImageSelected(uri)
        }
    }

    override fun requestGalleryPermission() {
        GalleryPickerUtil.openGalleryPicker(view.baseActivity, view.permission) { resultCode: Int, data: Intent? ->
            var photosCount = photosView.photosCount
            if (resultCode == Activity.RESULT_OK && photosCount < 5) {
                if (data != null) {
                    val clipData: ClipData? = data.clipData
                    // Multi-select results come in clipData and single picks in data, with
                    // clipData checked first; with 3 photos shown and 4 picked, if the count rises
                    // with each add, 2 are taken before the loop breaks.
                    if (clipData != null)
                        for (i in 0 until clipData.itemCount) {
                            if (photosCount < 5) {
                                val item = clipData.getItemAt(i)
                                view.viewModel
                                        .onImageSelected(item.uri)
                                photosCount = photosView.photosCount
                            } else
                                break
                        }
                    else if (data.data != null)
                        view.viewModel
                                .onImageSelected(data.data!!)
                }
            }
        }
    }
}
