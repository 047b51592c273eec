package com.pridatro.karta.poi.model

/**
 * Whether the heat-map indicator is shown, and the zoom level it was shown for.
 */
data class HeatMapIndicator(val show: Boolean, val zoom: Float = 0f)
