/*
 * Runs as a suspending block that follows the view model's location updates. Errors go to a catch
 * handler, and bursts are debounced by the view model's interval. Values are then mapped and
 * consecutive duplicates dropped, and each new value goes to a collector built from the view
 * model.
 */
package com.pridatro.karta.poi.presentation.addplace

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

internal class AddPlaceViewModelTrackMockGpsLocationClosure(
    private val viewModel: AddPlaceViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val locationFlow = viewModel.locationKitManager.locationUpdates(viewModel.createDefaultLocationRequest)
            .catch(AddPlaceViewModelTrackMockGpsLocationClosure1x1(viewModel))
            .debounce(viewModel.debounce)
        // collectLatest cancels any handler still running for the previous value as soon as a
        // newer distinct value arrives.
        AddPlaceViewModelTrackMockGpsLocationInvokeSuspendInlinedMapClosure1x1(locationFlow)
            .distinctUntilChanged()
            .collectLatest(AddPlaceViewModelTrackMockGpsLocationClosure1x3(viewModel))
    }
}
