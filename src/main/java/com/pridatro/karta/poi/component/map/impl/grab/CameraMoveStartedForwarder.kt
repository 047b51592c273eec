/*
 * Relays the start of a camera move. The SDK's integer reason is mapped to a move-start reason and
 * passed to every camera move listener under the shared lock, then the start is reported with the
 * zoom level.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.karta.poi.component.map.geo.component.camera.MoveStartByUser
import com.pridatro.karta.poi.component.map.impl.grab.component.camera.GrabMapCameraMoveStartReason
import com.pridatro.mapsdk.maps.GrabMap
import kotlin.concurrent.withLock

internal class CameraMoveStartedForwarder(private val impl: GrabMapImpl, private val grabMap: GrabMap) : GrabMap.OnCameraMoveStartedListener {
  override fun onCameraMoveStarted(reason: Int) {
    val zoomLevel = grabMap.cameraPosition.zoom + 1
    val moveStartReason = GrabMapCameraMoveStartReason.of(reason)
    with(impl.cameraListenerLock) {
      withLock {
        impl.cameraMoveListeners.forEach {
          it.onCameraMoveStart(moveStartReason)
        }
      }
    }
    // Only a user-started move is reported as MANUAL; every other reason is reported as AUTO.
    impl.sendCameraStarted(
      if (moveStartReason == MoveStartByUser) "MANUAL" else "AUTO",
      zoomLevel
    )
  }
}
