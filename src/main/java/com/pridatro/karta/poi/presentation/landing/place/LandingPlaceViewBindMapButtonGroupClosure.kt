/*
 * Positions the map button group with a bottom margin computed from an observed position inside
 * the container.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer

internal class LandingPlaceViewBindMapButtonGroupClosure(
        private val mapButtonGroup: LinearLayout,
        private val landingContainer: FrameLayout
) : Observer<Int> {
    /**
     * The margin is the container height minus the value, floored at zero. For example, height
     * 1800 with value 1500 gives 300, and value 2000 gives 0. Params of any other type are left
     * unchanged.
     */
    override fun onChanged(it: Int) {
        // Keep the button group just above the given position inside the container
        mapButtonGroup.layoutParams = mapButtonGroup.layoutParams.apply {
            (this as? FrameLayout.LayoutParams)?.let { params ->
                params.bottomMargin = if (landingContainer.height - it > 0) landingContainer.height - it else 0
            }
        }
    }
}
