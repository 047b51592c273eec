package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

/**
 * onAction callback delegate, clears the task switching flag.
 */
internal class KartaCamRecordingViewModelInitFetchTaskDetailsIfRequiredClosure2x2(private val model: KartaCamRecordingViewModel) : () -> Unit {
    override fun invoke() {
        // Ends the task switch once the follow-up action has run.
        model.isTaskSwitchingInProgress.set(false)

    }
}
