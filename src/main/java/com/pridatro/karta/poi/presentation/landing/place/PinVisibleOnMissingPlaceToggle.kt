package com.pridatro.karta.poi.presentation.landing.place

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/** True only while the pin is visible and the observed flag is off */
internal class PinVisibleOnMissingPlaceToggle(
    private val data: MediatorLiveData<Boolean>,
    private val model: LandingPlaceViewModel
) : Observer<Boolean?>  {
    /**
     * Turning select mode on hides the pin; turning it off restores pinVisible's current value.
     */
    override fun onChanged(selectMode: Boolean?) {
        // A null select mode throws here, and a null pin visibility counts as not visible.
        data.value = model.pinVisible.value == true && !selectMode!!
    }
}
