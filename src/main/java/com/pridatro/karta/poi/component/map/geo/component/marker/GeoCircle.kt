/*
 * Wraps a map SDK Circle so callers dispose of it only through Removable.
 */
package com.pridatro.karta.poi.component.map.geo.component.marker

import com.pridatro.mapsdk.annotations.Circle

class GeoCircle(
  private val circle: Circle,
) : Removable {

  override fun remove() {
    circle.remove()
  }
}
