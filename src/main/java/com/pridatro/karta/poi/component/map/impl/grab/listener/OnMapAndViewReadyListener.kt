/*
 * Contract for starting a map in a container with the given options and receiving the map once it
 * is ready.
 */
package com.pridatro.karta.poi.component.map.impl.grab.listener

import com.pridatro.karta.poi.component.map.impl.grab.container.GrabMapContainer
import com.pridatro.mapsdk.maps.GrabMap
import com.pridatro.mapsdk.maps.GrabMapOptions

internal interface OnMapAndViewReadyListener {
    fun initialiseMap(
        mapContainer: GrabMapContainer,
        grabMapOptions: GrabMapOptions,
        mapReadyListener: (GrabMap) -> Unit
    )
}
