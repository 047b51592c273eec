package com.pridatro.karta.poi.presentation.landing.place

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * When a true arrives and the user location is known, the tooltip counter goes up by one, starting
 * at 1 if unset; otherwise it is reassigned its current value.
 */
class TooltipCountOnButtonEnable(
    private val data: MediatorLiveData<Int>,
    private val viewModel: LandingPlaceViewModel
) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        val res = if (t && viewModel._userLocation.value != null) data.value?.inc() ?: 1 else data.value
        data.value = res
    }
}
