package com.pridatro.karta.poi.presentation.addplace

import android.widget.TextView

import androidx.lifecycle.Observer

/**
 * Enables the submit button while the form may be submitted; selected marks the disabled state.
 */
internal class SubmitClickableObserver(private val submitView: TextView) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        submitView.isEnabled = value
        submitView.isClickable = value
        // Selected is the inverse of enabled, so a selected state shows the disabled look.
        submitView.isSelected = !value
    }
}
