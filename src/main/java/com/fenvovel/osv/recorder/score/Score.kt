package com.fenvovel.osv.recorder.score

import android.location.Location

import com.fenvovel.osv.recorder.score.event.ScoreChangedEvent

import io.reactivex.Observable

/**
 * Calculates score for recording trip
 */
interface Score {
    /**
     * Pushes the score calculated through an observable
     */
    fun getScoreUpdates(): Observable<ScoreChangedEvent>

    /**
     * Notifies about the recording state changes.
     *
     * @param isRecording - new recording status.
     * @param sequenceId - id of the recorded sequence.
     */
    fun onRecordingStateChanged(isRecording: Boolean, sequenceId: String)

    /**
     * Notifies that a picture was taken at the given location.
     *
     * @param location - location of the taken picture.
     */
    fun onPictureTaken(location: Location)

    /**
     * Sets the initial score value.
     */
    fun setScoreValue(score: Long)

    /**
     * This is declared separately from the recording-state and picture callbacks. The shown code
     * does not tie it to those calls or to the score update stream.
     */
    fun release()
}
