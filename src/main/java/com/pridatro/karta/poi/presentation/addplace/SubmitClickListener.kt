/*
 * Counts the photos in the view model's list that fail isValid and either starts the submission at
 * once or asks first through a popup dialog.
 */
package com.pridatro.karta.poi.presentation.addplace

import android.view.View

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.model.isValid
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialogActionListener

/**
 * Before submitting, warns when any photo fails isValid, unless the experiment flag disables that
 * feedback; the confirm button submits despite the bad photos.
 */
internal class SubmitClickListener(private val view: AddPlaceView) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A missing photo list counts as zero bad photos, so the submission starts straight away.
        val badQualityImageCount = view.viewModel.photoList.value?.count { !it.isValid() } ?: 0
        if (!view.experimentalVariables.disableMLFeedback && badQualityImageCount > 0) {
            // Here the green cancel button has no listener and the confirm button calls
            // startSubmission; e.g. two bad photos put 2 into the message format string.
            view.customPopupDialogBuilder.get()
                .setMessageText(view.baseActivity.getString(R.string.geo_karta_poi_badimage_submit_message, badQualityImageCount))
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
