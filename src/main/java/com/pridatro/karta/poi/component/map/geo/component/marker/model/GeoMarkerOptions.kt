/*
 * Immutable marker settings where only latLng and icon must be given, and icon may be null.
 */
package com.pridatro.karta.poi.component.map.geo.component.marker.model

import android.graphics.Bitmap
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

data class GeoMarkerOptions(
  val id: String = "",
  val title: String = "",
  val snippet: String = "",
  val subSnippet: String = "",
  val latLng: GeoLatLng,
  val icon: Bitmap?,
  val rotation: Float = 0.0f,
  val anchors: Pair<Float, Float> = 0.5f to 1f,
  val visible: Boolean = true,
  val zIndex: Float = 0f,
)
