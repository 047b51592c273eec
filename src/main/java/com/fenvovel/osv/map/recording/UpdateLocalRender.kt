package com.fenvovel.osv.map.recording

import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.TaskRecordingData

/**
 * Draws the task being recorded on the recording map: its grid, its planned roads with what the
 * recording has covered so far and what matched no road, then fetches the task's gap
 * justification incidents. Null data, posted when there is no task to render, leaves the map as
 * it is.
 */
fun updateLocalRender(data: TaskRecordingData?, fragment: MapFragmentRecordingKartaCam) {
    // The map is left as it is when there is no data, or while the fragment has no map render.
    val recordingData = data ?: return
    val mapRender = fragment.mapRender ?: return
    val task = recordingData.taskParcelizeData
    // This task replaces the assigned tasks, so centring and grid taps consider only it.
    mapRender.updateTasks(listOf(task))
    val localData = recordingData.taskLocalData
    // false keeps the camera where the user has it during the recording.
    mapRender.initSegmentCoverage(
        task.roadCoverage,
        localData?.roadCoverage ?: emptyList(),
        localData?.localCoverageUnmatched ?: emptyList(),
        false
    )
    fragment.fetchGapJustification(task)
}
