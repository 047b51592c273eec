/*
 * Runs the map recenter step as a suspend function. It reads the last known location through the
 * view model's location manager, then switches to the main dispatcher to continue in
 * MapViewModelOnRecenterClosure1x1, which gets this closure and the location holder.
 */
package com.pridatro.karta.poi.presentation.map

import android.location.Location
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MapViewModelOnRecenterClosure(
    val viewModel: MapViewModel,
    val animate: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val location = AtomicReference<Location?>()
            location.set(viewModel.locationKitManager.lastKnownLocation())

            // the location, even when null, is handed on to the main thread step
            withContext(Dispatchers.Main, MapViewModelOnRecenterClosure1x1(this, location))
        } catch (e: Exception) {
            // A failure in the lookup or in the main-thread step is logged and not rethrown. The
            // fallback text is used when the exception carries no message.
            viewModel.logger.e(MapViewModel.TAG, e.message ?: "Location not found!")
        }
    }
}
