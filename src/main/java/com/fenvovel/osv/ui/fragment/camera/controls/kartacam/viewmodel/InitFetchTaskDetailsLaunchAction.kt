/*
 * Callback that, when invoked, launches a coroutine on the view model's scope to start device
 * recording for the task held in the shared reference. It hands internalDeviceStartRecording a
 * lambda that fetches that task's details with the coverage listener.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import androidx.lifecycle.viewModelScope
import com.fenvovel.osv.recorder.coverage.CoverageUpdateListener
import com.fenvovel.osv.tasks.model.Task
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * task switching onAction callback delegate.
 */
private class InitFetchTaskDetailsLaunchAction(private val model: KartaCamRecordingViewModel,
                                               private val taskInProgress: Ref.ObjectRef<Task>,
                                               private val coverageUpdateListener: CoverageUpdateListener) : () -> Unit {
    override fun invoke() { // fetch task details
        model.viewModelScope.launch {
            val taskId = taskInProgress.element.id
            model.internalDeviceStartRecording(taskId) {
                // The reference is read again here rather than reusing taskId, so a task placed in
                // it before this lambda runs is the one fetched.
                model.fetchTaskDetails(taskInProgress.element.id, coverageUpdateListener)
            }
        }
    }
}
