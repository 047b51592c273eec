/*
 * Single-method contract for disposing of map objects, implemented by GeoCircle and extended by
 * GeoMarker.
 */
package com.pridatro.karta.poi.component.map.geo.component.marker

interface Removable {

  fun remove()

}
