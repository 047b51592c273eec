/*
 * Declares a heat map overlay that loads GeoJSON, draws on a style and clears.
 */
package com.pridatro.karta.poi.component.map.impl.grab.layer.heatmap

import com.pridatro.mapsdk.maps.Style

internal interface HeatMapLayer {
    var style: Style?
    fun load(geoJson: String)
    fun show(zoomLevel: Float): () -> Unit
    fun clear()
}
