/*
 * Forwards every value from an observed Boolean source, null included, unchanged into the given
 * MediatorLiveData.
 */
package com.pridatro.karta.poi.presentation.landing.place

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class LandingPlaceViewModelIsPinVisibleClosure1x1(
    private val data: MediatorLiveData<Boolean>
) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        data.value = t
    }
}
