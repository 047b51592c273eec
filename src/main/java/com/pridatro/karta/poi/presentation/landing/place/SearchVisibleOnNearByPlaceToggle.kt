/*
 * On a toggle change, search shows only while search-this-area visibility is true and the new
 * toggle value is true; a null value then throws.
 */
package com.pridatro.karta.poi.presentation.landing.place

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class SearchVisibleOnNearByPlaceToggle(
    private val data: MediatorLiveData<Boolean>,
    private val model: LandingPlaceViewModel
) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        data.value = model.searchThisAreaVisibility.value == true && t!!
    }
}
