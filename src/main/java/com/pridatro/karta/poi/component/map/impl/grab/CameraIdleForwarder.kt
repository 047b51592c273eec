/*
 * Relays the map's camera-idle callback to every registered camera move listener under the shared
 * camera listener lock, then reports the idle event with accuracy and zoom.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.mapsdk.maps.GrabMap
import kotlin.concurrent.withLock

internal class CameraIdleForwarder(private val impl: GrabMapImpl, private val grabMap: GrabMap) : GrabMap.OnCameraIdleListener {
  override fun onCameraIdle() {
    // Reported zoom is the camera zoom plus one, so a camera zoom of 14.0 is reported as 15.0.
    val zoomLevel = grabMap.cameraPosition.zoom + 1
    with(impl.cameraListenerLock) {
      withLock {
        impl.cameraMoveListeners.forEach {
          it.onCameraMoveIdle()
        }
      }
    }
    impl.sendCameraIdle(
      impl.accuracy,
      zoomLevel
    )
  }
}
