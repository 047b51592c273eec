/*
 * When the map finishes loading, reports the load event with the current accuracy and the camera
 * target converted to a GeoLatLng.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.karta.poi.component.map.impl.grab.util.toGeoLatLng
import com.pridatro.mapsdk.maps.MapView

internal class MapFinishedLoadingListener(private val parent: GrabMapImplClosure) :
  MapView.OnDidFinishLoadingMapListener {
  override fun onDidFinishLoadingMap() {
    parent.impl.sendMapOnLoadEvent(
      parent.impl.accuracy,
      parent.impl.grabMap.cameraPosition.target.toGeoLatLng()
    )
  }
}
