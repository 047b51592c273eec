/*
 * Hides the photos view when the observed flag is true and shows it when it is false.
 */
package com.pridatro.karta.poi.presentation.reportproblem

import android.view.View

import androidx.lifecycle.Observer

import com.pridatro.karta.poi.component.view.AddPlacePhotosView

class ReportProblemDetailsViewBindPhotoViewInlinedObserveClosure2(private val photosView: AddPlacePhotosView) : Observer<Boolean?> {

    override fun onChanged(show: Boolean?) {
        if (show!!)
            photosView.visibility = View.GONE
        else
            photosView.visibility = View.VISIBLE
    }
}
