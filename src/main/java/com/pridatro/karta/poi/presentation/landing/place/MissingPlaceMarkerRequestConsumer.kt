/*
 * Turns queued missing-marker requests into responses: a request followed by another within one
 * second is skipped, and the survivor's location goes to the view model's use case to fill its
 * response holder.
 */
package com.pridatro.karta.poi.presentation.landing.place

import com.pridatro.karta.poi.model.MissingMarkersRequest
import com.pridatro.karta.poi.model.MissingMarkersResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce

/** Loads inferred places for each debounced missing markers request */
internal class MissingPlaceMarkerRequestConsumer(
    private val channel: Channel<MissingMarkersRequest>,
    private val model: LandingPlaceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // consumeAsFlow allows only one collection, so this consumer must be invoked once per
        // channel.
        channel.consumeAsFlow()
            .debounce(1000L)
            .collect { request ->
                try {
                    // Pairs the request's location and zoom flag with the inferred places; the
                    // loader is hidden only after this succeeds.
                    model.missingMarkersResponse.value = MissingMarkersResponse(
                        request.location,
                        model.missingPlaceUseCase.getInferredPoisList(request.location),
                        request.shouldZoom
                    )
                    model._loaderVisibility.value = false
                } catch (e: NoSuchElementException) {
                    model.logger.e(LandingPlaceViewModel.TAG, e.message ?: "")
                }
            }
    }
}
