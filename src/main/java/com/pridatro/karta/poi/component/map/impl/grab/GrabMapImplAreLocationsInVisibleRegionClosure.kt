/*
 * Checks whether all given locations fall inside the map's current visible bounds, and hands the
 * answer to the callback.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.map.impl.grab.util.toLatLng
import com.pridatro.mapsdk.maps.GrabMap

class GrabMapImplAreLocationsInVisibleRegionClosure(
  private val locations: List<GeoLatLng>,
  private val callback: (Boolean) -> Unit
) : Function1<GrabMap, Unit> {
  override fun invoke(latGrabMap: GrabMap) {
    val latLngs = locations.map { it.toLatLng() }
    // An empty location list counts as visible and yields true.
    val isInVisibleRegion = if (latLngs.isNotEmpty()) {
      // The check stops at the first location outside the bounds.
      latLngs.all {
        latGrabMap.projection.visibleRegion.latLngBounds.contains(it)
      }
    } else {
      true
    }
    callback.invoke(isInVisibleRegion)
  }
}
