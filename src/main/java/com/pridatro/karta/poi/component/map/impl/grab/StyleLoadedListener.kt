/*
 * Stores the loaded style on the implementation and reports the style load event, using the start
 * time captured just before setStyle was called.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.mapsdk.maps.Style

internal class StyleLoadedListener(
  private val parent: GrabMapImplClosure,
  private val initTimeStyleLoaded: Long
) : Style.OnStyleLoaded {
  override fun onStyleLoaded(style: Style) {
    parent.impl.style = style
    parent.impl.sendOnMapStyleLoadEvent(initTimeStyleLoaded)
  }
}
