/*
 * A single shared map command; invoking it with a map has no effect.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.mapsdk.maps.GrabMap

object GrabMapImplInvokeLocationReadyCommandClosure1x1x1 : Function1<GrabMap, Unit> {
  override fun invoke(map: GrabMap) {
    // No-op
  }
}
