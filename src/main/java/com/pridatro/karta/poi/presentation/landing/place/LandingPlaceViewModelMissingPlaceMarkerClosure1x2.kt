/*
 * Observer that copies each marker it receives, including null, into the given MediatorLiveData as
 * its new value.
 */
package com.pridatro.karta.poi.presentation.landing.place

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.pridatro.karta.poi.model.MissingPlaceMarker

/**
 * Forwards every observed marker to the mediator.
 */
internal class LandingPlaceViewModelMissingPlaceMarkerClosure1x2(private val liveData: MediatorLiveData<MissingPlaceMarker>) : Observer<MissingPlaceMarker?> {
    override fun onChanged(nextValue: MissingPlaceMarker?) {
        // Plain assignment is enough, since observers are called on the main thread.
        liveData.value = nextValue
    }
}
