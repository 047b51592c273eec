/*
 * Logs a failed Boolean flow's exception message as an error under the view model's tag, and emits
 * nothing to the collector.
 */
package com.pridatro.karta.poi.presentation.landing.place

import kotlinx.coroutines.flow.FlowCollector

internal class LandingPlaceViewModelTrackMockGpsLocationClosure1x4(
    private val tracker: LandingPlaceViewModelTrackMockGpsLocationClosure
) : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Boolean>, exception: Throwable) {
        // A null exception message is logged as an empty string.
        tracker.viewModel.logger.e(LandingPlaceViewModel.TAG, exception.message ?: "")
    }
}
