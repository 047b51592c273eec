/*
 * Callbacks for one camera move, in order: a start with its reason, center and zoom updates, then
 * idle.
 */
package com.pridatro.karta.poi.component.map.geo.component.camera

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

interface CameraMoveListener {

    fun onCameraMoveStart(reason: CameraMoveStartReason)

    fun onCameraMove(centerLocation: GeoLatLng, zoom: Float)

    fun onCameraMoveIdle()
}
