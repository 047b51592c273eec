/*
 * Runs when the submit button is clicked. It counts the photos that fail isValid. Unless the ML
 * feedback flag disables the check, any bad photo brings up a warning dialog before
 * view.startSubmission runs. Otherwise it submits at once.
 */
package com.pridatro.karta.poi.presentation.editphoto

import android.view.View

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.model.isValid
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialogActionListener

internal class EditPhotoViewBindSubmitClosure(private val view: EditPhotoView) : View.OnClickListener {

    override fun onClick(v: View?) {
        val photos = view.viewModel.photoList.value
        // Each invalid photo adds 1, so two invalid photos out of four give 2. A null list gives
        // 0, which skips the dialog.
        val badQualityImageCount = photos?.map { if (it.isValid()) 0 else 1 }?.sum() ?: 0
        if (!view.experimentalVariables.disableMLFeedback && badQualityImageCount > 0) {
            // The count fills the message's format argument. Only the confirm button gets a
            // listener, and that listener starts submission.
            view.customPopupDialogBuilder.get()
                .setMessageText(
                    view.baseActivity.getString(
                        R.string.geo_karta_poi_badimage_submit_message,
                        badQualityImageCount
                    )
                )
                .setTitleText(view.imageQualityTitleDialogContent)
                .setConfirmButtonTitle(view.imageQualityConfirmDialogButtonContent)
                .setCancelButtonTitle(view.imageQualityCancelDialogButtonContent)
                .setCancelButtonColor(R.drawable.rounded_bg_green)
                .setCancelDialogListener(null)
                .setConfirmDialogListener(CustomPopupDialogActionListener { view.startSubmission() })
                .build()
                .show()

        } else {
            view.startSubmission()
        }
    }
}
