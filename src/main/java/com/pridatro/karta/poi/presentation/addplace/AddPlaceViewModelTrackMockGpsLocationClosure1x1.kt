/*
 * Error handler for the mock GPS tracking flow: it logs the throwable's message under the view
 * model's tag and emits nothing to the collector.
 */
package com.pridatro.karta.poi.presentation.addplace

import android.location.Location

import kotlinx.coroutines.flow.FlowCollector

class AddPlaceViewModelTrackMockGpsLocationClosure1x1(
    private val model: AddPlaceViewModel,
) : suspend (FlowCollector<Location>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Location>, error: Throwable) {
        with(model) {
            // A null message is logged as an empty string.
            logger.e(AddPlaceViewModel.TAG, error.message.orEmpty())
        }
    }
}
