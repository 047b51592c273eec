/*
 * Shows the recenter button when the value is true; otherwise it sets the button to GONE, so it
 * takes no layout space.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer

/**
 * Handles the visibility of recenter button
 */
internal class LandingPlaceViewBindRecenterClosure(private val recenter: Button) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        recenter.visibility = if (it) View.VISIBLE else View.GONE
    }
}
