package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.pridatro.karta.cam.model.StopRecordState

/**
 * Handles the state when recording has been stopped.
 */
internal class KartaCamRecordingViewModelStopRecordingClosure1x1(
        private val viewModel: KartaCamRecordingViewModel
) : (StopRecordState) -> Unit {
    /**
     * The stop state value is ignored. Every stop result goes through the same handling.
     */
    override fun invoke(it: StopRecordState) {
        viewModel.handleStoppingRecording()
    }
}
