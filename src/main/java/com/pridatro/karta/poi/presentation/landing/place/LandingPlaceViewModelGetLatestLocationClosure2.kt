/*
 * Reacts to a location flow error by writing the default message into the model's error LiveData,
 * ignoring the error and the collector.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.location.Location

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class LandingPlaceViewModelGetLatestLocationClosure2(
    private val model: LandingPlaceViewModel,
    private val defaultError: String?
) : suspend (FlowCollector<Location>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Location>, error: Throwable) {
        // A null default changes nothing; otherwise Main is used because LiveData.setValue must
        // run on the main thread.
        if (defaultError != null) withContext(Dispatchers.Main) {
            model._errorMessage.value = defaultError
        }
    }
}
