/*
 * Observer that shows the recenter button for true and hides it for false.
 */
package com.pridatro.karta.poi.presentation.editplace

import android.view.View
import android.widget.Button

import androidx.lifecycle.Observer

internal class EditPlaceMapViewBindRecenterClosure(private val recenter: Button) : Observer<Boolean> {

    override fun onChanged(isVisible: Boolean) {
        recenter.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            // GONE, unlike INVISIBLE, also frees the button's space in the layout.
            View.GONE
        }
    }
}
