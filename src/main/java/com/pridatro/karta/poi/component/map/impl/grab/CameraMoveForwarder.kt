/*
 * Relays each camera move to every registered camera move listener, passing the camera target as a
 * GeoLatLng and the zoom level.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.mapsdk.maps.GrabMap
import kotlin.concurrent.withLock

internal class CameraMoveForwarder(private val impl: GrabMapImpl, private val grabMap: GrabMap) : GrabMap.OnCameraMoveListener {
  override fun onCameraMove() {
    val target = grabMap.cameraPosition.target
    // Zoom is the camera zoom plus one, as in the other camera forwarders, so 12.5 is passed as
    // 13.5.
    val zoomLevel = grabMap.cameraPosition.zoom + 1
    with(impl.cameraListenerLock) {
      withLock {
        impl.cameraMoveListeners.forEach {
          it.onCameraMove(
            GeoLatLng(target.latitude, target.longitude),
            zoomLevel.toFloat()
          )
        }
      }
    }
  }
}
