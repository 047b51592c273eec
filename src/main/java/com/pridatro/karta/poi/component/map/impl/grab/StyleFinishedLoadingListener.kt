/*
 * Reacts to the style finishing by enabling user location or reporting a style failure. In both
 * cases it then runs the optional style-loaded hook and the heat map command.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.mapsdk.maps.MapView

internal class StyleFinishedLoadingListener(private val parent: GrabMapImplClosure) :
  MapView.OnDidFinishLoadingStyleListener {
  override fun onDidFinishLoadingStyle() {
    // The style is stored by StyleLoadedListener, so null here means no style was stored.
    if (parent.impl.style != null) {
      parent.impl.enableUserLocation(parent.impl.style!!)
    } else {
      parent.impl.sendOnMapStyleFailEvent()
    }
    parent.impl.onStyleLoaded?.invoke()

    parent.impl.invokeHeatMapCommand()
  }
}
