/*
 * On a map load failure, ignores the SDK's error text and reports the failure with the current
 * accuracy and the camera target as the location.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.karta.poi.component.map.impl.grab.util.toGeoLatLng
import com.pridatro.mapsdk.maps.MapView

internal class MapFailedLoadingListener(private val parent: GrabMapImplClosure) :
  MapView.OnDidFailLoadingMapListener {
  override fun onDidFailLoadingMap(error: String?) {
    parent
      .impl
      .sendOnMapLoadFailEvent(
        parent.impl.accuracy,
        parent.impl.grabMap.cameraPosition.target.toGeoLatLng()
      )
  }
}
