/*
 * Contract for a mutable map marker holding an id, text, position, rotation, icon, visibility and
 * z-index, and removable like other map objects.
 */
package com.pridatro.karta.poi.component.map.geo.component.marker

import android.graphics.Bitmap
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

interface GeoMarker : Removable {

  val id: Long
  var title: String
  var snippet: String
  var position: GeoLatLng
  var rotation: Float
  /**
   * Anchor is write-only here; there is no getter to read it back.
   */
  fun setAnchor(anchor: Pair<Float, Float>)
  var icon: Bitmap?
  var visible: Boolean
  var zIndex: Float

}
