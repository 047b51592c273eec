/*
 * Serves as a no-argument callback that fetches details for the task in taskInProgress with the
 * optional coverage listener, leaving the recording status unchanged.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.recorder.coverage.CoverageUpdateListener
import com.fenvovel.osv.tasks.model.Task

import java.util.concurrent.atomic.AtomicReference

class KartaCamRecordingViewModelInitFetchTaskDetailsIfRequiredClosure2x1(val viewModel: KartaCamRecordingViewModel,
                                                                         val taskInProgress: AtomicReference<Task?>,
                                                                         val coverageUpdateListener: CoverageUpdateListener?) : () -> Unit {
    override fun invoke() {
        // The task is read when the callback runs, not when it is built, and a null reference
        // throws through the !!.
        viewModel.fetchTaskDetails(taskInProgress.get()!!.id,
                coverageUpdateListener)
    }
}
