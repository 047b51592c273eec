/*
 * Turns boolean signals from a conflated broadcast channel into the view model's toast live data,
 * keeping a value only once it outlasts the model's debounce and differs from the last one kept.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.pridatro.karta.poi.presentation.landing.place

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/** Posts debounced, de-duplicated error radius states to the toast live data */
internal class ErrorRadiusToastConsumer(
    private val channel: ConflatedBroadcastChannel<Boolean>,
    private val model: LandingPlaceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs until the channel closes; an upstream error is logged and ends collection.
        channel.asFlow()
            .debounce(model.debounce)
            .distinctUntilChanged()
            .catch { e -> model.logger.e(LandingPlaceViewModel.TAG, e.message ?: "") }
            .collectLatest { showToast -> model._showErrorRadiusToast.postValue(showToast) }
    }
}
