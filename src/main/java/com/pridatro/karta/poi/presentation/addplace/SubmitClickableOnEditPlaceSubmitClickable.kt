/*
 * Counterpart of the clickable observer: when the edit-place flag changes, sets the mediator to
 * that flag AND the model's clickable.
 */
package com.pridatro.karta.poi.presentation.addplace

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class SubmitClickableOnEditPlaceSubmitClickable(
    private val data: MediatorLiveData<Boolean>,
    private val model: AddPlaceViewModel,
) : Observer<Boolean> {
    override fun onChanged(enabled: Boolean) {
        // A null clickable value counts as false.
        data.value = model.clickable.value == true && enabled
    }
}
