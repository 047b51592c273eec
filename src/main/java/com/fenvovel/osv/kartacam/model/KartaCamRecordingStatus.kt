/*
 * Recording states as fixed singletons, each setting whether recording counts as active and
 * whether stopping or closing is allowed.
 */
package com.fenvovel.osv.kartacam.model

import com.fenvovel.osv.map.recording.model.RecordingStatus

open class KartaCamRecordingStatus(override val isRecording: Boolean, val canStopRecording: Boolean, val canCloseRecording: Boolean) :
    RecordingStatus {

    object NotRecording : KartaCamRecordingStatus(false, true, true)
    object RecordingSetup : KartaCamRecordingStatus(false, false, false)
    object Recording : KartaCamRecordingStatus(true, true, false)
    /**
     * While the camera is disconnected, neither stopping nor closing is allowed.
     */
    object RecordingButDisconnected : KartaCamRecordingStatus(true, false, false)
    /**
     * Once the disconnection has lasted a while, closing is allowed but stopping still is not.
     */
    object RecordingButDisconnectedForAWhile : KartaCamRecordingStatus(true, false, true)
    object RecordingButKartaCamNotStarted : KartaCamRecordingStatus(true, true, true)
}
