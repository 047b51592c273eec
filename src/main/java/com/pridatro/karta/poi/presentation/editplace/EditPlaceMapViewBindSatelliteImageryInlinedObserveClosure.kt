/*
 * Observer that shows the button when the emitted value is true and hides it otherwise.
 */
package com.pridatro.karta.poi.presentation.editplace

import android.view.View
import android.widget.Button

import androidx.lifecycle.Observer

class EditPlaceMapViewBindSatelliteImageryInlinedObserveClosure<T>(private val button: Button) : Observer<T> {

    override fun onChanged(it: T) {
        // The cast throws ClassCastException if a non-Boolean value is emitted.
        button.visibility = if (it as Boolean) View.VISIBLE else {
            // If the button is still selected, it is clicked once before hiding so its click
            // handler runs.
            if (button.isSelected) {
                button.performClick()
            }
            View.GONE
        }
    }
}
