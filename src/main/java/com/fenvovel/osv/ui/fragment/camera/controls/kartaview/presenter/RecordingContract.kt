package com.fenvovel.osv.ui.fragment.camera.controls.kartaview.presenter

import com.fenvovel.osv.map.recording.model.RecordingStatus
import com.fenvovel.osv.recorder.gpsTrail.ListenerRecordingGpsTrail
import com.fenvovel.osv.recorder.score.event.ScoreChangedEvent

/**
 * The recording flow as the camera controls drive it.
 */
interface RecordingContract {

    /**
     * What the camera controls ask of the recording and what the recording tells them.
     */
    interface CameraControlsView {
        fun startRecording()

        fun stopRecording()

        fun isRecording(): Boolean

        /**
         * @return the start time of the running recording, or [defaultValue] when none is stored.
         */
        fun getRecordingStartTime(defaultValue: Long = 0L): Long

        /**
         * Pair each call with removeListenerRecordingGpsTrail, passing the same listener.
         */
        fun setListenerRecordingGpsTrail(listenerRecordingGpsTrail: ListenerRecordingGpsTrail)

        fun removeListenerRecordingGpsTrail(listenerRecordingGpsTrail: ListenerRecordingGpsTrail)

        fun onSavedImagesChanged(frameCount: Int)

        fun onDistanceChanged(distance: Int)

        fun onTertiaryRecordingInfoChanged(value: Long)

        /**
         * The status may be left out (null) when only the started or stopped state is reported.
         */
        fun onRecordingStateChanged(isRecordingStarted: Boolean, newRecordingStatus: RecordingStatus? = null)

        fun onRecordingError(throwable: Throwable)

        fun onLocationAccuracyChanged(accuracyType: Int)

        fun onScoreChanged(scoreChangedEvent: ScoreChangedEvent)
    }
}
