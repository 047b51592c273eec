/*
 * Wraps a location flow as a Boolean flow: collecting it collects the source and maps each
 * location to its mock flag.
 */
package com.pridatro.karta.poi.presentation.addplace

import android.location.Location

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddPlaceViewModelTrackMockGpsLocationInvokeSuspendInlinedMapClosure1x1(
    private val locationFlow: Flow<Location>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        locationFlow.collect(AddPlaceViewModelMockLocationCollector(collector))
    }
}
