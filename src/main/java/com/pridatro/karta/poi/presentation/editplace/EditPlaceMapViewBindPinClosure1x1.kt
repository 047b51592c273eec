/*
 * Marker callback that ignores the GeoMarker it is given, so invoking it has no effect.
 */
package com.pridatro.karta.poi.presentation.editplace

import com.pridatro.karta.poi.component.map.geo.component.marker.GeoMarker

internal object EditPlaceMapViewBindPinClosure1x1 : (GeoMarker) -> Unit {

    override fun invoke(it: GeoMarker) {
        // do nothing
    }
}
