/*
 * Handles nearby-marker requests: requests are debounced by 1000 ms, each is sent to the
 * nearby-place use case, the response is published and the loader is hidden. A
 * NoSuchElementException is logged and leaves the loader and response unchanged.
 */
package com.pridatro.karta.poi.presentation.landing.place

import com.pridatro.karta.poi.model.NearByMarkersRequest
import com.pridatro.karta.poi.model.NearByMarkersResponse

import java.util.NoSuchElementException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce

class NearByPlaceMarkerRequestConsumer(
    private val channel: Channel<NearByMarkersRequest>,
    private val model: LandingPlaceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // consumeAsFlow lets the channel be collected once and cancels it when collection stops.
        channel.consumeAsFlow()
            .debounce(1000L)
            .collect { request ->
                try {
                    val res = model.nearByPlaceUseCase.getNearbyPlace(
                        request.location,
                        request.language
                    )
                    // Update nearby places only when not in edit place mode
                    if (!model.isEditPlaceMode()) {
                        model.nearByMarkersResponse.value = NearByMarkersResponse(
                            request.location,
                            res.uuid,
                            res.list,
                            request.shouldZoom
                        )
                    }
                    // hide loader
                    model._loaderVisibility.value = false
                } catch (e: NoSuchElementException) {
                    // A null message is logged as an empty string.
                    model.logger.e(LandingPlaceViewModel.TAG, e.message ?: "")
                }
            }
    }
}
