package com.fenvovel.osv.map.recording.model

/**
 * State of a recording as the recording screens and the map read it.
 */
interface RecordingStatus {
    /**
     * True while a recording is running.
     */
    val isRecording: Boolean
}
