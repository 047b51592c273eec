/*
 * Map command that enables or disables only scroll (drag) gestures and leaves the other gesture
 * settings as they are.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.mapsdk.maps.GrabMap

class GrabMapImplSetDragGestureEnabledClosure(private val enabled: Boolean) : Function1<GrabMap, Unit> {
  override fun invoke(grabMap: GrabMap) {
    grabMap.uiSettings.isScrollGesturesEnabled = enabled
  }
}
