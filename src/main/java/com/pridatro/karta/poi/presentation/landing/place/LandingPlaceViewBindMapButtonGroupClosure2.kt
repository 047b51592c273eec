/*
 * Keeps the map button group clear of the bottom sheet by observing the selected nearby place
 * marker. While a marker is selected, the group's bottom margin equals the sheet's peek height;
 * when the marker is null, the margin is zero. For example, a peek height of 300 gives a margin of
 * 300, and clearing the marker drops it back to 0.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.pridatro.karta.poi.model.NearByPlaceMarker

internal class LandingPlaceViewBindMapButtonGroupClosure2(
    private val landingPlaceView: LandingPlaceView,
    private val mapButtonGroup: LinearLayout
) : Observer<NearByPlaceMarker?> {

    override fun onChanged(marker: NearByPlaceMarker?) {
        mapButtonGroup.layoutParams.let { layoutParams ->
            if (layoutParams is FrameLayout.LayoutParams) {
                // Sits on top of the peek height only while a nearby place is selected
                landingPlaceView.getPeekHeight { peekHeight ->
                    (layoutParams as FrameLayout.LayoutParams).bottomMargin = marker?.let {
                        peekHeight
                    } ?: 0
                }
            }
            // Setting the params back on the view makes it request a new layout, so the new margin
            // takes effect.
            mapButtonGroup.layoutParams = layoutParams
        }
    }

}
