/*
 * Passes each observed flag to the photos view to set whether a photo is required.
 */
package com.pridatro.karta.poi.presentation.reportproblem

import androidx.lifecycle.Observer

import com.pridatro.karta.poi.component.view.AddPlacePhotosView

class ReportProblemDetailsViewBindPhotoViewInlinedObserveClosure3(private val photosView: AddPlacePhotosView) : Observer<Boolean?> {

    override fun onChanged(isMandatory: Boolean?) {
        photosView.setPhotoMandatory(isMandatory!!)
    }

}
