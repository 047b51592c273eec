package com.pridatro.karta.poi.presentation.addplace

import androidx.lifecycle.Observer

import com.pridatro.karta.poi.component.view.AddPlaceAddressView

/**
 * Shows the address view's pin as selected once a location has been picked on the map.
 */
internal class LocationSelectedObserver(private val addressView: AddPlaceAddressView) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        // Every change is passed straight through, so false also clears the pin.
        addressView.updatePin(value)
    }
}
