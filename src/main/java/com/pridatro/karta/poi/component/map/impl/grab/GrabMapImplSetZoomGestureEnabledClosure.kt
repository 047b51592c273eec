/*
 * Turns the map's zoom gestures on or off with the flag fixed at construction.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.mapsdk.maps.GrabMap

internal class GrabMapImplSetZoomGestureEnabledClosure(private val enabled: Boolean) : (GrabMap) -> Unit {

    override operator fun invoke(map: GrabMap) {
        map.uiSettings.setZoomGesturesEnabled(enabled)
    }
}
