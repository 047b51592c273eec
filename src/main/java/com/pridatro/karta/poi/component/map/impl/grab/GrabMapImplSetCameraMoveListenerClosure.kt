/*
 * Map command that attaches the move, move-started and idle camera forwarders. This lets the map's
 * camera events reach the implementation's listener list and its event reporting.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.mapsdk.maps.GrabMap

internal class GrabMapImplSetCameraMoveListenerClosure(private val impl: GrabMapImpl) : Function1<GrabMap, Unit> {
  override fun invoke(grabMap: GrabMap) {
    grabMap.addOnCameraMoveListener(CameraMoveForwarder(impl, grabMap))
    grabMap.addOnCameraMoveStartedListener(CameraMoveStartedForwarder(impl, grabMap))
    grabMap.addOnCameraIdleListener(CameraIdleForwarder(impl, grabMap))
  }
}
