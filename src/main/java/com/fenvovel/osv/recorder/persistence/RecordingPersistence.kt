package com.fenvovel.osv.recorder.persistence

import android.util.Size
import com.fenvovel.osv.data.sequence.model.LocalSequence
import io.reactivex.Completable

/**
 * Stores the frames of a recording.
 */
interface RecordingPersistence {
    /**
     * Prepares storing frames of [sequence] with images of [size].
     */
    fun start(sequence: LocalSequence?, size: Size): Completable

    /**
     * Stores a frame; null when no recording was started.
     */
    fun save(frame: RecordingFrame): Completable?

    fun stop()
}
