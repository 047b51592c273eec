/*
 * Forwards map analytics to the event tracker, keeping state between calls: the ready duration
 * recorded by sendAbstractionGrabMapReadyOk goes with later load events, and the camera-start
 * reason and zoom are paired with the idle zoom.
 */
package com.pridatro.karta.poi.component.map.impl.geo.analytics

import com.pridatro.karta.poi.component.analytic.tracker.GrabMapEventTracker
import com.pridatro.karta.poi.component.map.geo.analytics.MapAnalytics
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

internal class MapAnalyticsImpl(
    private val grabMapEventTracker: GrabMapEventTracker
) : MapAnalytics {

    override fun sendAbstractionGrabMapStyleFail() {
        // unimplemented
    }

    /**
     * Stays 0 until sendAbstractionGrabMapReadyOk runs, so a load event sent before it reports a
     * ready duration of 0.
     */
    private var mapReadyDuration = 0L
    override fun sendAbstractionGrabMapStyleLoadOk(duration: Long) {
        // unimplemented
    }

    override fun sendAbstractionGrabMapReadyOk(duration: Long) {
        this.mapReadyDuration = duration
    }

    override fun sendAbstractionGrabMapLoadOk(
        accuracy: Float?,
        centerLatLng: GeoLatLng,
        duration: Long,
        mapProvider: String
    ) {
        grabMapEventTracker
            .sendMapLoad(
                accuracy,
                centerLatLng,
                mapReadyDuration,
                duration,
                mapProvider
            )
    }

    override fun sendAbstractionGrabMapLoadFail(
        accuracy: Float?,
        centerLatLng: GeoLatLng,
        duration: Long,
        mapProvider: String
    ) {
        grabMapEventTracker
            .sendMapLoad(
                accuracy,
                centerLatLng,
                mapReadyDuration,
                duration,
                mapProvider
            )
    }

    /**
     * These hold the start of a camera move until sendCameraIdle; without a prior start, the
     * initial defaults are sent.
     */
    private var reason = ""
    private var fromZoomLevel = 0.0

    override fun sendCameraStarted(reason: String, zoomLevel: Double) {
        this.reason = reason
        this.fromZoomLevel = zoomLevel
    }

    override fun sendCameraIdle(accuracy: Float?, zoomLevel: Double) {
        // Example: a start at zoom 12.0 and an idle at 15.5 send fromLevel 12.0 and toLevel 15.5.
        // These values are not cleared, so a second idle reuses them.
        grabMapEventTracker.sendZoomOrMoveMap(
            accuracy = accuracy,
            fromLevel = fromZoomLevel,
            toLevel = zoomLevel,
            moveReason = reason
        )
    }
}
