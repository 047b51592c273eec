package com.fenvovel.osv.ui.fragment.camera.controls.kartaview.event

/**
 * One figure of the running recording shown on the camera controls, e.g. "2.5" "km".
 */
data class RecordingDetails(val value: String, val label: String)
