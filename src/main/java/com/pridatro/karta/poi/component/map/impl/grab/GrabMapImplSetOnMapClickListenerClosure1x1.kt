/*
 * Passes a map click to every registered click listener as a GeoLatLng while holding the click
 * listener lock, then tells the map whether the click was consumed.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.karta.poi.component.map.impl.grab.util.toGeoLatLng
import com.pridatro.mapsdk.geometry.LatLng
import com.pridatro.mapsdk.maps.GrabMap
import kotlin.concurrent.withLock

internal class GrabMapImplSetOnMapClickListenerClosure1x1(private val impl: GrabMapImpl) : GrabMap.OnMapClickListener {
  override fun onMapClick(latLng: LatLng): Boolean {
    // Each listener gets its own conversion of the point. The emptiness check below is read after
    // the lock is released.
    with(impl.onMapClickListenerLock) {
      withLock {
        impl.onMapClickListeners.forEach {
          it.invoke(latLng.toGeoLatLng())
        }
      }
    }
    // The click counts as consumed when any listener is registered
    return impl
      .onMapClickListeners
      .isNotEmpty()
  }
}
