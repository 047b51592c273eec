package com.pridatro.karta.poi.component.map.impl.grab

/**
 * Shows the heat map layer at the given zoom level, or clears it when toggled off.
 */
internal class HeatMapZoomCallback(private val command: GrabMapImplToggleHeatMapLayerCommandClosure) : (Float) -> Unit {

    override operator fun invoke(zoomLevel: Float) {
        // The toggle is read when the zoom level arrives, not when the command was built.
        if (command.toggle) {
            val show = command.grabMapImpl.heatMapLayer.show(zoomLevel)
            command.layerLoaded(HeatMapShowCallback(show))
        } else {
            // Turning the layer off clears it without calling layerLoaded.
            command.grabMapImpl.heatMapLayer.clear()
        }
    }
}
