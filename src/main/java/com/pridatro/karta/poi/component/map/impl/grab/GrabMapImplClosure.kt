package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.mapsdk.maps.GrabMap
import com.pridatro.mapsdk.maps.Style

/**
 * Receives the map once it is created; a null map is treated as a load failure rather than
 * ignored.
 */
internal class GrabMapImplClosure(val impl: GrabMapImpl) : Function1<GrabMap?, Unit> {
  override fun invoke(grabMap: GrabMap?) {
    if (grabMap != null) {
      // Assigned before anything else because every listener and impl call below reads
      // impl.grabMap.
      impl.grabMap = grabMap

      impl.sendMapOnReadyEvent()

      impl.grabMap.addOnDidFinishLoadingMapListener(MapFinishedLoadingListener(this))

      impl.grabMap.addOnDidFinishLoadingStyleListener(
        StyleFinishedLoadingListener(this)
      )

      impl.grabMap.addOnDidFailLoadingMapListener(MapFailedLoadingListener(this))

      impl.setMapUiSettings()
      impl.setMapAttributionLogoDimension()
      // Commands queued before the map existed run here, after UI settings, so they act on the
      // configured map.
      impl.invokePendingCommandsAndThenInitialize()
      impl.invokeMapLoadedPendingCommands()
      impl.mapLoaded()
      // Taken just before setStyle so StyleLoadedListener can report how long the style took to
      // load.
      val initTimeStyleLoaded = System.currentTimeMillis()
      impl.grabMap.setStyle(
        Style.Builder()
          .fromUrl(impl.mapStyleProvider.getDefaultStyle(impl.clientName)),
        StyleLoadedListener(this, initTimeStyleLoaded)
      )
    } else {
      // No map was delivered: report the load failure; before any map is set up there is no
      // camera or accuracy to read, so the empty location and no accuracy are sent.
      val center = impl.getCurrentCameraLocation()
      impl.sendOnMapLoadFailEvent(center?.let { impl.accuracy }, center ?: GeoLatLng.empty)
    }
  }
}
