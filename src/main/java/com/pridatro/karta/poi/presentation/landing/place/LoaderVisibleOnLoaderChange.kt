/*
 * On a loader change, shows the loader only when search visibility is false and the new value is
 * true; a null value then throws.
 */
package com.pridatro.karta.poi.presentation.landing.place

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class LoaderVisibleOnLoaderChange(
    private val data: MediatorLiveData<Boolean>,
    private val model: LandingPlaceViewModel
) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        data.value = model.searchVisibility.value == false && t!!
    }
}
