/*
 * Declares how a new GeoMap instance is obtained, one per call.
 */
package com.pridatro.karta.poi.component.map.geo.controller.factory

import com.pridatro.karta.poi.component.map.geo.GeoMap

interface MapFactory {

    /**
     * @return new map instance
     */
    fun createMap(): GeoMap
}
