package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.mapsdk.maps.Style

/**
 * Sets the heat map layer's style, then fetches the zoom level to show or clear the layer.
 */
internal class GrabMapImplToggleHeatMapLayerCommandClosure(internal val grabMapImpl: GrabMapImpl,
                                   internal val toggle: Boolean,
                                   internal val layerLoaded: (() -> Unit) -> Unit) : (Style) -> Unit {

    override operator fun invoke(style: Style) {
        // The style must be set before the zoom fetch, because showing the layer depends on it.
        grabMapImpl.heatMapLayer.style = style
        grabMapImpl.fetchZoomLevel(HeatMapZoomCallback(this))
    }
}
