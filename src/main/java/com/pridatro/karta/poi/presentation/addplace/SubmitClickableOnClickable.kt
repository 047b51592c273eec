/*
 * Observer that recomputes the mediator's submit state when an enabled value arrives, combining it
 * with the model's edit-place submit flag.
 */
package com.pridatro.karta.poi.presentation.addplace

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class SubmitClickableOnClickable(
    private val data: MediatorLiveData<Boolean>,
    private val model: AddPlaceViewModel,
) : Observer<Boolean> {
    override fun onChanged(enabled: Boolean) {
        // A null edit flag counts as false, so the result is true only when both are true.
        val clickable = model._editPlaceSubmitClickable.value == true && enabled
        data.value = clickable
    }
}
