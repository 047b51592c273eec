/*
 * Immutable circle description: center, radius in meters, stroke width and stroke and fill colors
 * as Int.
 */
package com.pridatro.karta.poi.component.map.geo.component.marker.model

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

data class GeoCircleOptions(
  val radiusMeters: Float,
  val latLng: GeoLatLng,
  val strokeWidth: Int,
  val strokeColor: Int,
  val fillColor: Int,
)
