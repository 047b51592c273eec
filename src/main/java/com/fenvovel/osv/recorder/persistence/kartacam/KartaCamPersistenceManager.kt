/*
 * Implements recording persistence for a dashcam recording. start seeds a running frame count and
 * distance from the sequence. Each save writes one position row and pushes both totals into the
 * sequence object and the data source. stop detaches the sequence, so later saves return null.
 * start and each save do their work only when the returned Completable is subscribed.
 */
package com.fenvovel.osv.recorder.persistence.kartacam

import android.util.Size
import com.fenvovel.osv.data.location.database.entity.LatLonEntity
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.data.segment.datasource.local.SegmentLocalDataSource
import com.fenvovel.osv.data.sequence.datasource.local.SequenceLocalDataSource
import com.fenvovel.osv.data.sequence.model.LocalSequence
import com.fenvovel.osv.recorder.persistence.RecordingFrame
import com.fenvovel.osv.recorder.persistence.RecordingPersistence
import com.fenvovel.osv.recorder.score.ComplexRoadSegment
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Stores a dashcam recording on the phone: the dashcam keeps the images, the phone keeps each
 * frame's position (with the sequence's distance and frame count) and the road segments recorded
 * for the task.
 */
class KartaCamPersistenceManager(
    private val sequenceLocalDataSource: SequenceLocalDataSource,
    private val locationLocalDataSource: LocationLocalDataSource,
    private val segmentLocalDataSource: SegmentLocalDataSource
) : RecordingPersistence {

    private var sequence: LocalSequence? = null

    /**
     * The running totals are seeded by start from the stored sequence, so a resumed recording
     * keeps counting. For example, a sequence stored with 12 frames and 60.0 m, plus a 5.5 m
     * frame, gives 13 and 65.5.
     */
    private var frameCount = 0

    private var distance = 0.0

    override fun start(sequence: LocalSequence?, size: Size): Completable = Completable.fromAction {
        this.sequence = sequence
        frameCount = sequence?.compressionDetails?.length ?: 0
        distance = sequence?.details?.distance ?: 0.0
    }

    override fun save(frame: RecordingFrame): Completable? {
        // The sequence is captured now, so a save created before stop still writes to the sequence
        // it was made for.
        val currentSequence = sequence ?: return null
        return Completable.fromAction {
            locationLocalDataSource.persistLocations(listOf(LatLonEntity(
                lat = frame.location.latitude,
                lon = frame.location.longitude,
                sequenceId = currentSequence.id,
                segmentId = null,
                taskId = currentSequence.localDetails.taskId,
                timestamp = frame.timestamp)))
            // The increments and their copies into the sequence object are locked together, so
            // concurrent saves do not lose counts.
            synchronized(this) {
                frameCount++
                distance += frame.distance
                currentSequence.compressionDetails.length = frameCount
                currentSequence.details.distance = distance
            }
            sequenceLocalDataSource.updateLocationsCount(currentSequence.id, frameCount)
            sequenceLocalDataSource.updateDistance(currentSequence.id, distance)
        }
    }

    override fun stop() {
        sequence = null
    }

    /**
     * Stores a segment recorded for the task of sequence [sequenceId].
     */
    fun saveCoverage(segment: ComplexRoadSegment, sequenceId: String): Single<Boolean> =
        Single.fromCallable { segmentLocalDataSource.persistSegment(segment) }
}
