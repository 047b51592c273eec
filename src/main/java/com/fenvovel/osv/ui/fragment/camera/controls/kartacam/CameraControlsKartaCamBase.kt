/*
 * Shares the stop-recording and issue-report behaviour of the KartaCam control fragments. onCreate
 * builds a segment data source from the database, and onViewCreated wires the stop button to it.
 * With a current task, the recorded distance is fetched on an io thread and compared with the task
 * target on the UI thread, which picks a finished or not-finished dialog. Without a task, or on a
 * query error, recording stops directly. The two report buttons open gap justification screens.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.fenvovel.osv.R
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.common.dialog.KVDialog
import com.fenvovel.osv.data.database.KVDatabase
import com.fenvovel.osv.data.segment.datasource.local.SegmentLocalDataSource
import com.fenvovel.osv.map.render.model.TaskParcelizeData
import com.fenvovel.osv.report.fragment.GapJustificationFragment
import com.fenvovel.osv.report.fragment.GapJustificationFragmentDeprecated
import com.fenvovel.osv.report.fragment.model.GapJustificationParcelizeData
import com.fenvovel.osv.ui.fragment.camera.controls.base.CameraControlsBaseFragment
import com.fenvovel.osv.ui.fragment.camera.controls.base.viewmodel.RecordingViewModelBase
import com.fenvovel.osv.utils.ActivityUtils
import com.fenvovel.osv.utils.Log
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

/**
 * Base class for KartaCam controls, due to many common logic between both KC 360 and 1D.
 */
abstract class CameraControlsKartaCamBase<T : RecordingViewModelBase> : CameraControlsBaseFragment<T>() {

    /*database*/
    private lateinit var segmentLocalDataSource: SegmentLocalDataSource
    /*recording*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val database: KVDatabase = Injection.provideKVDatabase(requireContext())
        // Must be set here, before onViewCreated can wire clicks that use it; reading the lateinit
        // field earlier throws.
        segmentLocalDataSource = Injection.provideSegmentLocalDataSource(database.segmentDao(), database.locationDao())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraControlsCommonLayout.chronometerPartialCameraControlsStopRecording.setOnClickListener {
            // apply returns its receiver, so the elvis branch runs only when there is no current
            // task, stopping recording with no dialog.
            recordingCurrentTaskData
                ?.apply {
                    // Both subscribing and observing happen on io, so any view or dialog work
                    // below has to be posted to the UI thread.
                    segmentLocalDataSource.getCurrentDistanceByTaskId(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(
                            { distance ->
                                var currentDistance: Double = distance
                                // Divides by 1000 before comparing with targetKm; for example,
                                // 2500 becomes 2.5. Zero or negative values are left as they are.
                                if (currentDistance > 0) {
                                    currentDistance /= 1000.0
                                }
                                requireActivity().runOnUiThread {
                                    // Example: targetKm 10 and currentDistance 2.5 give remaining
                                    // 7.5, shown as "7.50". The format uses the default locale, so
                                    // the separator may differ.
                                    if (currentDistance >= targetKm) {
                                        displayCollectionFinished()
                                    } else {
                                        val remainingDistance = (targetKm - currentDistance)
                                        val distanceString = String.format("%.2f", remainingDistance)
                                        displayCollectionNotFinished(distanceString)
                                    }
                                }
                            },
                            { throwable ->
                                Log.d(TAG, "getCurrentDistanceByTaskId. Status: error. " + "Task id: ${id}. Message: ${throwable.message}")
                                // A failed query skips both dialogs and stops recording at once.
                                stopRecording()
                            })
                } ?: stopRecording()
        }
        initReportIssue()
    }

    /**
     * Runs the fragment's own stop hook before asking the view model to stop.
     */
    internal fun stopRecording() {
        onStopRecording()
        viewModel.stopRecording()
    }

    /**
     * Displays dialog when the collection for the given task is finished.
     */
    internal fun displayCollectionFinished() {
        // Both buttons stop recording; only the positive one also finishes the hosting activity.
        KVDialog.Builder(requireContext())
            .setIconResId(R.drawable.ic_collection_finished)
            .setInfoResId(R.string.collection_finished_description)
            .setTitleResId(R.string.collection_finished)
            .setCancelable()
            .setNegativeButton(R.string.no) { dialog ->
                stopRecording()
                dialog.dismiss()
            }
            .setPositiveButton(R.string.continue_label) { dialog ->
                stopRecording()
                requireActivity().finish()
                dialog.dismiss()
            }
            .build()
            .show()
    }

    /**
     * Displays dialog when the collection for the given task is not finished.
     */
    internal fun displayCollectionNotFinished(remainingDistance: String) {
        // Only the negative button stops recording. The positive button gets no listener here, so
        // recording is not stopped by it.
        KVDialog.Builder(requireContext())
            .setIconResId(R.drawable.ic_collection_failed)
            .setInfoResText(getString(R.string.collection_not_finished_description, remainingDistance))
            .setTitleResId(R.string.collection_not_finished)
            .setCancelable()
            .setNegativeButton(R.string.no) { dialog ->
                stopRecording()
                dialog.dismiss()
            }
            .setPositiveButton(R.string.yes)
            .build()
            .show()
    }

    /**
     * Init the report connectivity issue fragment.
     */
    private fun initReportIssue() {
        cameraControlsCommonLayout.reportV2.setOnClickListener {
            recordingCurrentTaskData?.run {
                // Launched in the fragment's lifecycleScope, so it is tied to the fragment's
                // lifecycle; this@run passes the current task data into the report.
                lifecycleScope.launch {
                    ActivityUtils.addFragmentToContainer(
                        requireActivity().supportFragmentManager,
                        GapJustificationFragment.newInstance(GapJustificationParcelizeData(this@run, emptyArray())) as Fragment,
                        R.id.layout_activity_recording_extra,
                        true,
                        "javaClass")
                }
            } ?: run {
                // Reached only when there is no current task to attach a report to.
                Toast.makeText(requireContext(), R.string.cannot_report_no_current_task, Toast.LENGTH_SHORT).show()
            }
        }
        // The older report screen needs no task data, so it opens unconditionally.
        cameraControlsCommonLayout.reportV1.setOnClickListener {
            ActivityUtils.addFragmentToContainer(
                requireActivity().supportFragmentManager,
                GapJustificationFragmentDeprecated.newInstance() as Fragment,
                R.id.layout_activity_recording_extra,
                true,
                "javaClass")
        }
    }

    companion object {
        private const val TAG = "CameraControlsKartaCamBase"
    }
}
