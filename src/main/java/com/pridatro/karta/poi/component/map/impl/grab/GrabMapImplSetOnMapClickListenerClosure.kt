/*
 * Adds a map click listener built around the given GrabMapImpl when run against a GrabMap.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import com.pridatro.mapsdk.maps.GrabMap

internal class GrabMapImplSetOnMapClickListenerClosure(internal val impl: GrabMapImpl) : (GrabMap) -> Unit {
    override fun invoke(map: GrabMap) {
        map.addOnMapClickListener(GrabMapImplSetOnMapClickListenerClosure1x1(impl))
    }
}
