/*
 * Info window close listener that ignores the closed marker and runs the supplied callback, so
 * every close triggers it.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.mapsdk.annotations.Marker
import com.pridatro.mapsdk.maps.GrabMap

class GrabMapImplSetMarkerInfoClosure2(
  private val onMarkerInfoCloseListener: () -> Unit
) : GrabMap.OnInfoWindowCloseListener {

  override fun onInfoWindowClose(marker: Marker) {
    onMarkerInfoCloseListener.invoke()
  }
}
