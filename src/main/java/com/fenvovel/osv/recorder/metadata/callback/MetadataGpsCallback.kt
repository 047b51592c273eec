package com.fenvovel.osv.recorder.metadata.callback

import android.location.Location

/**
 * Receives every GPS position the shutter handles, for the recording's metadata.
 */
interface MetadataGpsCallback {
    /**
     * Called before the accuracy check, so also for positions that take no frame.
     */
    fun onGpsLog(location: Location)
}
