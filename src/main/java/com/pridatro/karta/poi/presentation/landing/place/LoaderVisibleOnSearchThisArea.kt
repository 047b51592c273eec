/*
 * When search-this-area changes, shows the loader only if the loader source is true and the new
 * value is false; a null value then throws.
 */
package com.pridatro.karta.poi.presentation.landing.place

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class LoaderVisibleOnSearchThisArea(
    private val data: MediatorLiveData<Boolean>,
    private val model: LandingPlaceViewModel
) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        data.value = model._loaderVisibility.value == true && !t!!
    }
}
