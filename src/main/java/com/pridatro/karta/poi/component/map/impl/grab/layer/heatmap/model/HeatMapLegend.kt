/*
 * Groups map features that share one colour, with an opacity that can be changed later and starts
 * at zero.
 */
package com.pridatro.karta.poi.component.map.impl.grab.layer.heatmap.model

import com.mapbox.geojson.Feature

internal data class HeatMapLegend(
    val color: Int,
    var opacity: Float = 0f,
    val feature: MutableList<Feature>
)
