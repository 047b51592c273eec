/*
 * Enables or disables the submit button from an observed flag and marks it selected only while it
 * cannot be clicked.
 */
package com.pridatro.karta.poi.presentation.reportproblem

import android.widget.Button

import androidx.lifecycle.Observer

class ReportProblemDetailsViewBindSubmitInlinedObserveClosure(private val submitBtn: Button) : Observer<Boolean?> {

    override fun onChanged(enable: Boolean?) {
        submitBtn.isClickable = enable!!
        // This reads isClickable after it has been set, so the selected state is always the new
        // flag inverted.
        submitBtn.isSelected = !submitBtn.isClickable
    }
}
