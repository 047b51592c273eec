package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.mapsdk.maps.GrabMap

/**
 * Example: camera zoom 14.0 is reported as 15.0.
 */
class GrabMapImplFetchZoomLevelClosure(private val callback: (zoomLevel: Float) -> Unit) : Function1<GrabMap, Unit> {
  override fun invoke(grabMap: GrabMap) {
    // Reported zoom is one level above the map's camera zoom
    callback.invoke(grabMap.cameraPosition.zoom.toFloat() + 1)
  }
}
