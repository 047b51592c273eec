package com.pridatro.karta.poi.presentation.map

import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer

/**
 * Shows or hides the satellite imagery button. Before hiding it, satellite imagery is switched off
 * if it is currently selected.
 */
class SatelliteImageryButtonVisibilityObserver(
    private val satelliteImageryButton: Button
) : Observer<Boolean> {

    override fun onChanged(visible: Boolean) {
        satelliteImageryButton.visibility = if (visible) {
            View.VISIBLE
        } else {
            // Clicking runs the button's listener, so satellite imagery is turned off through the
            // same path as a user tap before the button disappears.
            if (satelliteImageryButton.isSelected) satelliteImageryButton.performClick()
            // performClick runs before visibility becomes GONE, so the listener fires while the
            // button is still shown; an unselected button skips the click.
            View.GONE
        }
    }
}
