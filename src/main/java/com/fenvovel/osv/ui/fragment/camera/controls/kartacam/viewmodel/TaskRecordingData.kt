package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.map.render.model.TaskLocalData
import com.fenvovel.osv.map.render.model.TaskParcelizeData

/**
 * Holds information about the [TaskParcelizeData] that will be used for kartacam recording
 */
data class TaskRecordingData(
    val taskParcelizeData: TaskParcelizeData,
    val taskLocalData: TaskLocalData? = null
)
