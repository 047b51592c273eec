/*
 * Error handler shaped like a Flow catch action: it logs the throwable under
 * LandingPlaceViewModel.TAG and emits nothing.
 */
package com.pridatro.karta.poi.presentation.landing.place

import kotlinx.coroutines.flow.FlowCollector

internal class LandingPlaceViewModelTrackAcceptedRadiusClosure1x7(private val owner: AcceptedRadiusTracker) :
    suspend (FlowCollector<Boolean>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>, error: Throwable) {
        // A null message is logged as an empty string.
        owner.viewModel.logger.e(LandingPlaceViewModel.TAG, error.message ?: "")
    }
}
