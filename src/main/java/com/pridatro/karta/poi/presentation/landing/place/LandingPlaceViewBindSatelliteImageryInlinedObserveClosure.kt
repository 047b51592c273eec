/*
 * Shows the satellite imagery button while the value is true. When the value turns false and the
 * button is selected, it clicks the button first so its click handling runs while still selected,
 * then sets it to GONE.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer

public class LandingPlaceViewBindSatelliteImageryInlinedObserveClosure(
    private val satelliteImageryButton: Button
) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        satelliteImageryButton.visibility = if (it) View.VISIBLE else {
            if (satelliteImageryButton.isSelected)
                satelliteImageryButton.performClick()
            View.GONE
        }
    }
}
