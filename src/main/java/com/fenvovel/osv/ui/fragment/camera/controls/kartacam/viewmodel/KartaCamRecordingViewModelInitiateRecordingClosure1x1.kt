package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.pridatro.karta.cam.model.StartRecordState
import com.fenvovel.osv.data.sequence.model.LocalSequence

/**
 * callback after the device started recording, starts the recorder and reports the recording state.
 */
internal class KartaCamRecordingViewModelInitiateRecordingClosure1x1(private val model: KartaCamRecordingViewModel) : (StartRecordState) -> Unit {
    /**
     * Without a recorder nothing starts and the state never turns to recording. The started
     * sequence itself is not used.
     */
    override fun invoke(it: StartRecordState) {
        // Recording is reported only after the recorder's start callback runs, using the trip id
        // returned by the device.
        model.recorder?.start(it.tripId, fun(sequence: LocalSequence) {
            model.onRecordingStateChanged(true)
        })
    }
}
