/*
 * Declares the analytics events a map reports: camera start and idle with zoom level, and
 * map-ready, style-load and load outcomes with durations. Load events also carry a nullable
 * accuracy, the centre coordinate and the map provider name.
 */
package com.pridatro.karta.poi.component.map.geo.analytics

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

public interface MapAnalytics {

    public fun sendCameraIdle(accuracy: Float?, zoomLevel: Double)

    public fun sendCameraStarted(reason: String, zoomLevel: Double)

    public fun sendAbstractionGrabMapReadyOk(duration: Long)

    public fun sendAbstractionGrabMapStyleLoadOk(duration: Long)

    public fun sendAbstractionGrabMapStyleFail()

    public fun sendAbstractionGrabMapLoadOk(
        accuracy: Float?,
        centerLatLng: GeoLatLng,
        duration: Long,
        mapProvider: String
    )

    public fun sendAbstractionGrabMapLoadFail(
        accuracy: Float?,
        centerLatLng: GeoLatLng,
        duration: Long,
        mapProvider: String
    )
}
