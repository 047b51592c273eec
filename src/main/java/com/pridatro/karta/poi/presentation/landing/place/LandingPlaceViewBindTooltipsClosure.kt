/*
 * For status 1 only, loads the landing tooltips and, in their callback, may switch the heat map on
 * as a tutorial.
 */
package com.pridatro.karta.poi.presentation.landing.place

import androidx.lifecycle.Observer

class LandingPlaceViewBindTooltipsClosure(private val view: LandingPlaceView) : Observer<Int?> {
    override fun onChanged(status: Int?) {
        if (status != null && status == 1) {
            view.landingTooltip.loadLandingPlaceTooltips {
                // Runs at most three times overall: the stored count goes 0, 1, 2, and at 3 the
                // check fails.
                if (view.experimentalVariables.isHeatMapEnabled && view.kartaPoiSharedPreferences.getHeatmapTutorialRunCount() < 3) {
                    view.viewModel.onHeatMapToggle(true)
                    view.kartaPoiSharedPreferences.setHeatmapTutorialRunCount(view.kartaPoiSharedPreferences.getHeatmapTutorialRunCount() + 1)
                }
            }
        }
    }
}
