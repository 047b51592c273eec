/*
 * Declares a map container that also holds an access-token provider and can build a map from
 * options, reporting readiness through the given callback.
 */
package com.pridatro.karta.poi.component.map.impl.grab.container

import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.component.map.geo.controller.container.MapContainer
import com.pridatro.mapsdk.maps.GrabMapOptions
import com.pridatro.mapsdk.maps.OnMapReadyCallback

interface GrabMapContainer : MapContainer {
    var mapCredentials: AccessTokenProvider

    fun createMap(
        grabMapOptions: GrabMapOptions,
        callback: OnMapReadyCallback
    )
}
