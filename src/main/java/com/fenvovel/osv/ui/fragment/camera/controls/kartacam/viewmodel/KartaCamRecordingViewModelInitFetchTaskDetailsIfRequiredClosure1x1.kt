/*
 * Serves as a no-argument callback that fetches details for the task currently held in
 * taskInProgress, passing along the optional coverage listener, and then posts Recording as the
 * recording status.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.kartacam.model.KartaCamRecordingStatus
import com.fenvovel.osv.recorder.coverage.CoverageUpdateListener
import com.fenvovel.osv.tasks.model.Task

import java.util.concurrent.atomic.AtomicReference

class KartaCamRecordingViewModelInitFetchTaskDetailsIfRequiredClosure1x1(val viewModel: KartaCamRecordingViewModel,
                                                                         val taskInProgress: AtomicReference<Task?>,
                                                                         val coverageUpdateListener: CoverageUpdateListener?) : () -> Unit {
    override fun invoke() {
        // taskInProgress must hold a task when this runs, since the !! throws NullPointerException
        // on null and the status post is then skipped.
        viewModel.fetchTaskDetails(taskInProgress.get()!!.id,
                coverageUpdateListener)
        viewModel.recordingStatus.postValue(KartaCamRecordingStatus.Recording)
    }
}
