/*
 * Map command that switches all map gestures on or off together, using the flag fixed at
 * construction.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.mapsdk.maps.GrabMap

class GrabMapImplSetAllGesturesEnabledClosure(private val enabled: Boolean) : Function1<GrabMap, Unit> {
  override fun invoke(grabMap: GrabMap) {
    grabMap.uiSettings.setAllGesturesEnabled(enabled)
  }
}
