package com.pridatro.karta.poi.presentation.landing.place

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.pridatro.karta.poi.model.RecenterLocation

/**
 * On each recenter location, the tooltip counter goes up by one while buttonEnable is true,
 * starting at 1 if null; otherwise it is reassigned unchanged, which still notifies observers.
 */
class TooltipCountOnUserLocation(
    private val data: MediatorLiveData<Int>,
    private val viewModel: LandingPlaceViewModel
) : Observer<RecenterLocation> {
    override fun onChanged(t: RecenterLocation) {
        val res = if (viewModel.buttonEnable.value == true) data.value?.inc() ?: 1 else data.value
        data.value = res
    }
}
