package com.pridatro.karta.poi.presentation.searchpoi

import android.view.View
import android.widget.Button

import androidx.lifecycle.Observer

class SearchPoiMapViewBindSatelliteImageryInlinedObserveClosure(private val satelliteImageryButton: Button) : Observer<Boolean> {
    override fun onChanged(checkStatus: Boolean) {
        // Hiding must deselect first, since a hidden selected button would leave satellite style
        // on.
        when(checkStatus) {
            true -> satelliteImageryButton.visibility = View.VISIBLE
            else -> {
                // hide satellite view button and switch to map view if satellite view was selected
                if (satelliteImageryButton.isSelected)
                    // Clicking runs the button's own listener, so the map style toggles back the
                    // same way a user tap would.
                    satelliteImageryButton.performClick()

                satelliteImageryButton.visibility = View.GONE
            }
        }
    }
}
