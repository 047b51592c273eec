package com.pridatro.karta.poi.component.map.geo.component.padding

/**
 * Insets of the map in pixels.
 */
data class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int)
