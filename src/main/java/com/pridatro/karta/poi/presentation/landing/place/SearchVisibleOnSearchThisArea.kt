/*
 * Sets search visible when the new value is true and edit place mode is off; a null value throws
 * before the mode check.
 */
package com.pridatro.karta.poi.presentation.landing.place

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class SearchVisibleOnSearchThisArea(
    private val data: MediatorLiveData<Boolean>,
    private val model: LandingPlaceViewModel
) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        data.value = t!! && !model.isEditPlaceMode()
    }
}
