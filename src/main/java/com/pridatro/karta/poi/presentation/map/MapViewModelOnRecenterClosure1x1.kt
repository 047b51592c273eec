/*
 * When invoked, it reads the location from the AtomicReference, turns its latitude and longitude
 * into a GeoLatLng, and writes the view model's lastKnownLocation directly with the closure's
 * animate flag.
 */
package com.pridatro.karta.poi.presentation.map

import android.location.Location

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.RecenterLocation

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

// Publishes the resolved device location as the new recenter target and hides the recenter button.
internal class MapViewModelOnRecenterClosure1x1(
    private val closure: MapViewModelOnRecenterClosure,
    private val location: AtomicReference<Location?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val geo = GeoLatLng(location.get()!!.latitude, location.get()!!.longitude)
        // The third argument is false, the same as on the explicit-location path in onRecenter.
        closure.viewModel.lastKnownLocation.value = RecenterLocation(geo, closure.animate, false)
        closure.viewModel.setRecenterVisibility(false)
    }
}
