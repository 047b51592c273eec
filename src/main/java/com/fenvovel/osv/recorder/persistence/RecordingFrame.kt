package com.fenvovel.osv.recorder.persistence

import android.location.Location
import com.fenvovel.osv.recorder.camerax.model.CameraFrame

/**
 * A frame taken while recording: the image, where and when it was taken, and the distance in
 * meters since the previous frame.
 */
class RecordingFrame(val frame: CameraFrame, val location: Location, val timestamp: Long, val distance: Double)
