package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import androidx.lifecycle.viewModelScope
import com.fenvovel.osv.recorder.coverage.CoverageUpdateListener
import com.fenvovel.osv.tasks.model.Task
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

/**
 * task switching onAction callback delegate.
 */
internal class KartaCamRecordingViewModelInitFetchTaskDetailsIfRequiredClosure2x3(private val model: KartaCamRecordingViewModel,
                                               private val taskInProgress: AtomicReference<Task?>,
                                               private val coverageUpdateListener: CoverageUpdateListener?) : () -> Unit {
    override fun invoke() { // fetch task details
        // This runs in the view model scope and is cancelled when the view model is cleared. The
        // reference must hold a task by then, or !! throws.
        model.viewModelScope.launch {
            // The reference's task is read when the action runs, not when it was built, so it sees
            // any reassignment of the shared task.
            val taskId = taskInProgress.get()!!.id
            model.internalDeviceStartRecording(taskId) {
                // Re-reads the task after the device start, so the details follow the task held
                // at that moment.
                model.fetchTaskDetails(taskInProgress.get()!!.id, coverageUpdateListener)
            }
        }
    }
}
