/*
 * Checks the heat map sheet switch when true arrives. False leaves the switch as it is, and a null
 * switch is skipped.
 */
package com.pridatro.karta.poi.presentation.landing.place

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer

internal class LandingPlaceViewBindHeatMapClosure7(private val heatMapBottomSheetSwitch: SwitchCompat?) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        if(it) {
            heatMapBottomSheetSwitch?.isChecked = true
        }
    }

}
