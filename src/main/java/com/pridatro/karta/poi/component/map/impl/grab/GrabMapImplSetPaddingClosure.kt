/*
 * Pushes one MapPadding onto a GrabMap, using its left, top, right and bottom values both as map
 * padding and as attribution margins.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.karta.poi.component.map.geo.component.padding.MapPadding
import com.pridatro.mapsdk.maps.GrabMap

internal class GrabMapImplSetPaddingClosure(
        private val mapPadding: MapPadding) : (GrabMap) -> Unit {
    override fun invoke(map: GrabMap) {
        val point = mapPadding.padding

        map.setPadding(
                point.left,
                point.top,
                point.right,
                point.bottom
        )

        // The margins take exactly the padding values, so the two stay matched.
        map.uiSettings.setAttributionMargins(
                point.left,
                point.top,
                point.right,
                point.bottom
        )
    }
}
