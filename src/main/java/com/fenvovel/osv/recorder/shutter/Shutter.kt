package com.fenvovel.osv.recorder.shutter

import android.location.Location

/**
 * Decides when the recorder takes a frame.
 */
interface Shutter {

    /**
     * Receives the position and the distance in meters since the previous frame each time a frame
     * is due.
     */
    fun interface TakeFrameListener {
        fun onTakeFrame(location: Location, distance: Double)
    }

    /**
     * null stops frames from being delivered.
     */
    fun setTakeFrameListener(listener: TakeFrameListener?)

    /**
     * true starts handling positions; false stops it.
     */
    fun onRecordingStateChanged(isRecording: Boolean)

    fun release()
}
