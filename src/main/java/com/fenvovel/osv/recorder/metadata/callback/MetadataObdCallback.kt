package com.fenvovel.osv.recorder.metadata.callback

/**
 * Receives every OBD speed the shutter handles, for the recording's metadata.
 */
interface MetadataObdCallback {
    fun onObdSpeed(speed: Int)
}
