/*
 * Measures each position against the last frame's position, not against the previous position.
 */
package com.fenvovel.osv.recorder.shutter.shutterlogic

import android.location.Location

/**
 * Takes a frame each [MIN_FRAME_DISTANCE] meters driven, measured between GPS positions.
 */
open class GpsShutterLogic : ShutterLogic() {

    private var lastFrameLocation: Location? = null

    override fun getPriority(): Int = 1

    /**
     * The first position returns 0.0 and becomes the anchor. For example, positions 2 m, 4 m and 6
     * m from it give null, null and 6.0, and the 6 m position becomes the new anchor.
     */
    override fun onLocationChanged(location: Location): Double? {
        val last = lastFrameLocation
        if (last == null) {
            lastFrameLocation = location
            return 0.0
        }
        val distance = last.distanceTo(location).toDouble()
        if (distance >= MIN_FRAME_DISTANCE) {
            lastFrameLocation = location
            return distance
        }
        return null
    }

    override fun reset() {
        lastFrameLocation = null
    }

    companion object {
        const val MIN_FRAME_DISTANCE = 5.0
    }
}
