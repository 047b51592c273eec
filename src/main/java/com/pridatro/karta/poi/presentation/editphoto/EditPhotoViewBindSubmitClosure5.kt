/*
 * Makes the submit button clickable when the observed value is true, and marks it selected exactly
 * when it is not clickable.
 */
package com.pridatro.karta.poi.presentation.editphoto

import android.widget.TextView

import androidx.lifecycle.Observer

internal class EditPhotoViewBindSubmitClosure5(private val submitBtn: TextView) : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        submitBtn.isClickable = t!!
        submitBtn.isSelected = !submitBtn.isClickable
    }
}
