/*
 * Info window adapter that ignores which marker was tapped and returns whatever view the supplied
 * callback produces, which may be null.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import android.view.View
import com.pridatro.mapsdk.annotations.Marker
import com.pridatro.mapsdk.maps.GrabMap

class GrabMapImplSetMarkerInfoClosure(
  private val viewCallback: () -> View?
) : GrabMap.InfoWindowAdapter {

  override fun getInfoWindow(marker: Marker): View? {
    return viewCallback.invoke()
  }
}
