/*
 * Drives a task-based recording on top of Recorder. Each location goes to a TaskSegmentGenerator
 * and is also saved as an image-less frame. The generator's callbacks save unmatched segments
 * through the KartaCamPersistenceManager and road coverage through the coverage data source. When
 * the "taskMapMatchingEnabled" preference is on, they also forward geometry to an optional
 * CoverageUpdateListener. initMatchingData must run before recording starts so that sequences
 * carry the task and segments are produced. A single instance lives in the companion object until
 * cleanResources clears it.
 */
package com.fenvovel.osv.recorder

import android.location.Location
import android.util.Size

import com.fenvovel.osv.application.KVApplication
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.obd.provideKartaCamRecordingPersistence
import com.fenvovel.osv.data.segment.datasource.local.CoverageLocalDataSource
import com.fenvovel.osv.data.sequence.datasource.local.SequenceLocalDataSource
import com.fenvovel.osv.data.sequence.model.LocalSequence
import com.fenvovel.osv.data.sequence.model.details.compression.SequenceDetailsCompressionBase
import com.fenvovel.osv.data.sequence.model.details.compression.SequenceDetailsCompressionKartaCam
import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.data.user.datasource.UserDataSource
import com.fenvovel.osv.recorder.camerax.model.CameraFrame
import com.fenvovel.osv.recorder.coverage.CoverageUpdateListener
import com.fenvovel.osv.recorder.gpsTrail.GpsTrailHelper
import com.fenvovel.osv.recorder.gpsTrail.ListenerRecordingGpsTrail
import com.fenvovel.osv.recorder.persistence.RecordingFrame
import com.fenvovel.osv.recorder.persistence.kartacam.KartaCamPersistenceManager
import com.fenvovel.osv.recorder.score.ComplexRoadSegment
import com.fenvovel.osv.recorder.score.RenderingUpdate
import com.fenvovel.osv.recorder.score.RoadCoverage
import com.fenvovel.osv.recorder.shutter.Shutter
import com.fenvovel.osv.utils.Log

import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime

/**
 * Used for map matching recordings.
 */
class KartaCamRecorderManager private constructor(
        app: KVApplication,
        userLocalDataSource: UserDataSource,
        sequenceLocalDataSource: SequenceLocalDataSource,
        val coverageLocalDataSource: CoverageLocalDataSource,
        val taskLocalDataSource: TaskLocalDataSource,
        shutterManager: Shutter,
        gpsTrailHelper: GpsTrailHelper
) : Recorder(app, userLocalDataSource, sequenceLocalDataSource, shutterManager, gpsTrailHelper) {
    /**
     * Set by initMatchingData and copied into each new sequence's local details by
     * generateSequence; it stays 0 until then.
     */
    private var campaignId = 0
    /**
     * When null, every coverage update is dropped and nothing else changes.
     */
    private var coverageListener: CoverageUpdateListener? = null
    /**
     * Stays null until initMatchingData runs; while null, updateTaskPreprocessTime does nothing
     * and new sequences get a null task id.
     */
    private var taskId: String? = null
    /**
     * Every use goes through a safe call, so without initMatchingData locations are only saved as
     * frames and stop or release flushes nothing.
     */
    var taskSegmentGenerator: TaskSegmentGenerator? = null
    /**
     * Starts as an empty disposable and is disposed in stopRecording and resetRecording.
     */
    private var recordingPersistenceDisposable: Disposable = Disposables.empty()

    /**
     * Saving unmatched segments and road coverage happens whatever the preference says; only the
     * listener forwarding depends on "taskMapMatchingEnabled".
     */
    private val onNewSegmentAvailableListener = object : TaskSegmentGenerator.OnNewSegmentAvailableListener {
        override fun onNewUnmatchedSegmentAvailable(complexRoadSegment: ComplexRoadSegment) {
            // Needs an active sequence: the !! throws if sequence has already been set to null, as
            // release and releaseInternally do.
            persistUnmatchedSegment(complexRoadSegment, sequence!!.id)
            if (appPrefs.getBooleanPreference("taskMapMatchingEnabled")) {
                coverageListener?.onUnmatchedRoadUpdate(complexRoadSegment)
            }
        }

        // Updates to a segment still being built are only shown, not saved; the segment is saved
        // when the generator reports it as new or when recording stops.
        override fun onUnmatchedSegmentUpdate(complexRoadSegment: ComplexRoadSegment) {
            if (appPrefs.getBooleanPreference("taskMapMatchingEnabled")) {
                coverageListener?.onUnmatchedRoadUpdate(complexRoadSegment)
            }
        }

        override fun onRoadCoverageSave(roadCoverage: RoadCoverage, complexRoadSegment: ComplexRoadSegment) {
            persistRoadCoverage(roadCoverage, complexRoadSegment)
        }

        override fun onCoverageGeometryUpdate(renderingUpdate: RenderingUpdate) {
            if (appPrefs.getBooleanPreference("taskMapMatchingEnabled")) {
                coverageListener?.onMatchedRoadUpdate(renderingUpdate)
            }
        }
    }

    /**
     * Tags the base sequence with the task and campaign last given to initMatchingData, so stored
     * recordings can be tied back to the task.
     */
    override fun generateSequence(startTime: Long, sequenceId: String?): LocalSequence {
        val sequence = super.generateSequence(startTime, sequenceId)
        sequence.localDetails.apply {
            taskId = this@KartaCamRecorderManager.taskId
            campaignId = this@KartaCamRecorderManager.campaignId
        }
        return sequence
    }

    override fun startRecordingPersistence() {
        // A zero size is passed because the frames saved by takeFrame carry an empty byte array
        // instead of an image.
        recordingPersistence!!.start(sequence, Size(0, 0)).subscribe(persistenceObservable)
    }

    /**
     * The base stop runs first. Then the generator's partial segment and current road coverage are
     * saved before resetAll clears them, so the last stretch of driving is kept. sequence!!
     * requires the base stop to leave sequence set.
     */
    override fun stopRecording() {
        super.stopRecording()
        appPrefs.removePreference("currentSequenceId")
        recordingPersistenceDisposable.dispose()
        recordingStateObservable.onNext(false)
        taskSegmentGenerator?.apply {
            val unmatchedSegment = currentSegment
            if (unmatchedSegment != null) {
                persistUnmatchedSegment(unmatchedSegment, sequence!!.id)
            }
            currentRoadCoverage()?.apply {
                persistRoadCoverage(first, second)
            }
            resetAll()
        }
    }

    /**
     * Success is ignored and failure is only logged; the subscription goes into
     * compositeDisposable so it can be disposed with the rest.
     */
    private fun persistRoadCoverage(roadCoverage: RoadCoverage, complexRoadSegment: ComplexRoadSegment) {
        compositeDisposable.add(
                coverageLocalDataSource.saveCoverage(roadCoverage, complexRoadSegment)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe({
                        }, { t ->
                            Log.d(TAG, "persistRoadCoverage. Status: failed. Message ${t.message}")
                        }))
    }

    override fun cleanResources() {
        // remove the reference so that next getInstance() will create a new instance
        instance = null
    }

    /**
     * Zeroing "kartaCamRecordStartTime" marks the start time as unknown, so the next resume stores
     * a fresh one.
     */
    override fun resetRecording() {
        super.resetRecording()
        appPrefs.saveLongPreference("kartaCamRecordStartTime", 0L)
        recordingPersistenceDisposable.dispose()
    }

    /**
     * A stored value of 0 means no start time was saved or it was reset; for example, after
     * resetRecording the resume stores System.currentTimeMillis().
     */
    override fun resume(sequenceId: String?, onComplete: (LocalSequence?) -> Unit) {
        super.resume(sequenceId, onComplete)
        if (appPrefs.getLongPreference("kartaCamRecordStartTime", 0L) == 0L) {
            saveRecordingStartTime(System.currentTimeMillis())
        }
    }

    /**
     * Keeps a copy in "kartaCamRecordStartTime", which resume checks.
     */
    override fun saveRecordingStartTime(startTime: Long) {
        super.saveRecordingStartTime(startTime)
        appPrefs.saveLongPreference("kartaCamRecordStartTime", startTime)
    }

    /**
     * The location reaches the generator before any saving, so segments keep updating even when
     * recordingPersistence is null. The frame is stamped with the current time, and its outcome is
     * only logged.
     */
    override fun takeFrame(location: Location, distance: Double) {
        taskSegmentGenerator?.handleLocation(location)
        recordingPersistence?.apply {
            save(RecordingFrame(CameraFrame(ByteArray(0), 0), location, DateTime().millis, distance))?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                    Log.d(TAG, "takeFrame. Status: frame persisted.")
                }

                override fun onError(e: Throwable) {
                    Log.d(TAG, "takeFrame. Status: error. Message: ${e.message}")
                }
            })
        }
    }

    /**
     * Reuses recordingPersistence when it already is a KartaCamPersistenceManager; otherwise it
     * builds a new one from Injection each call and does not store it here.
     */
    @Throws(NullPointerException::class)
    override fun getRecordingPersistenceManager(): KartaCamPersistenceManager {
        Log.d(TAG, "getRecordingPersistence")
        val persistenceManager: KartaCamPersistenceManager
        if (recordingPersistence !is KartaCamPersistenceManager) {
            Log.d(TAG, "getRecordingPersistence. Status: creating new frame persistence")
            val database = Injection.provideKVDatabase(context)
            persistenceManager = Injection.provideKartaCamRecordingPersistence(Injection.provideSequenceLocalDataSource(context, Injection.provideScoreLocalDataSource(context), Injection.provideLocationLocalDataSource(context)), Injection.provideLocationLocalDataSource(context), Injection.provideSegmentLocalDataSource(database.segmentDao(), database.locationDao()))
        } else {
            persistenceManager = recordingPersistence as KartaCamPersistenceManager
        }
        return persistenceManager
    }

    /**
     * Unlike stopRecording, this saves only the partial segment, not the road coverage. It calls
     * resetCurrentSegment instead of resetAll and clears sequence before the base release.
     */
    override fun release() {
        taskSegmentGenerator?.apply {
            val unmatchedSegment = currentSegment
            if (unmatchedSegment != null) {
                persistUnmatchedSegment(unmatchedSegment, sequence!!.id)
            }
            resetCurrentSegment()
        }
        sequence = null
        super.release()
    }

    /**
     * Same flush as stopRecording, but without stopping the base recorder or calling the base
     * release; afterwards sequence is null, so the listener's sequence!! would throw until a new
     * sequence is set.
     */
    fun releaseInternally() {
        taskSegmentGenerator?.apply {
            val unmatchedSegment = currentSegment
            if (unmatchedSegment != null) {
                persistUnmatchedSegment(unmatchedSegment, sequence!!.id)
            }
            currentRoadCoverage()?.apply {
                persistRoadCoverage(first, second)
            }
            resetAll()
        }
        sequence = null
    }

    /**
     * Order matters here. The previous sequence is closed at this start time, the task
     * preprocessing time is stamped, true is emitted, and the GPS trail starts. Persistence starts
     * last.
     */
    override fun completeRecordingSetup(sequence: LocalSequence) {
        Log.d(TAG, "completeRecordingSetup")
        super.completeRecordingSetup(sequence)
        updateLastSequenceEndTimeIfNotFinished(sequence.details.startDateTime.millis)
        updateTaskPreprocessTime()
        recordingStateObservable.onNext(true)
        // With matching disabled, the raw trail is pushed to the listener. With matching enabled,
        // null is passed and map updates come only from the generator callbacks.
        gpsTrailHelper.start(if (!appPrefs.getBooleanPreference("taskMapMatchingEnabled")) object : ListenerRecordingGpsTrail {
            override fun onGpsTrailChanged(gpsTrail: List<Location>) {
                // Wraps a copy of the whole trail as one segment each time the trail changes.
                coverageListener?.onUnmatchedRoadUpdate(ComplexRoadSegment(gpsTrail.toMutableList(), 0, 0, 0.0, 1))
            }
        } else null)
        startRecordingPersistence()
    }

    /**
     * Stamps the current time as the task's preprocessing time, doing nothing when no task is set.
     */
    private fun updateTaskPreprocessTime() {
        taskId?.apply {
            taskLocalDataSource.updateTaskPreprocessingTimestamp(this, DateTime())
        }
    }

    override fun getSequenceDetailsCompression(): SequenceDetailsCompressionBase {
        return SequenceDetailsCompressionKartaCam(0, null, null)
    }

    private fun persistUnmatchedSegment(segment: ComplexRoadSegment, sequenceId: String) {
        // The cast throws unless recordingPersistence is a KartaCamPersistenceManager; the
        // subscription is not added to compositeDisposable.
        val observable = (recordingPersistence as KartaCamPersistenceManager).saveCoverage(segment, sequenceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe({
            Log.d(TAG, "persistSegment. Status. Segment persisted. Task id: ${segment.taskId}")
        }, {
            Log.d(TAG, "persistSegment. Status. Error persist coverage. Error: ${it.message}")
        })
    }

    private fun updateLastSequenceEndTimeIfNotFinished(startTime: Long) {
        // The current sequence id is passed in; whatever sequence the data source returns gets its
        // end date set to the new start time, and errors are only logged.
        val maybe = sequenceLocalDataSource.getLastSequence(sequence?.id).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        maybe.subscribe({ lastSequence ->
            // the previous recording ends where the new one starts
            sequenceLocalDataSource.updateSequenceEndDate(lastSequence.id, DateTime(startTime))
        }, {
            Log.d(TAG, "updateLastSequenceEndTimeIfNotFinished. Status: error. Message: ${it.message}")
        })
    }

    /**
     * Replaces any earlier listener; only one receives updates.
     */
    fun setCoverageListener(recordingListenerGpsTrail: CoverageUpdateListener) {
        Log.d(TAG, "setCoverageListener. Listener: $recordingListenerGpsTrail")
        coverageListener = recordingListenerGpsTrail
    }

    fun removeCoverageListener() {
        Log.d(TAG, "removeCoverageListener.")
        coverageListener = null
    }

    /**
     * Replaces any existing generator without saving its current segment or coverage, so call it
     * before recording starts rather than during a recording.
     */
    fun initMatchingData(taskId: String, campaignId: Int, polygon: List<Location>, data: List<List<List<Double>>>) {
        this.taskId = taskId
        this.campaignId = campaignId
        taskSegmentGenerator = TaskSegmentGenerator(
                taskId,
                campaignId,
                polygon,
                data,
                onNewSegmentAvailableListener)
    }

    /**
     * Loads the sequence in the background and then writes its end date and image count. A failed
     * or empty lookup is only logged and leaves both values unchanged.
     */
    fun updateEndTimeAndImageCount(sequenceId: String, endTime: Long, imageCount: Int) {
        compositeDisposable.add(
            sequenceLocalDataSource
                .getSequence(sequenceId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ localSequence ->
                    sequenceLocalDataSource.updateSequenceEndDate(localSequence.id, DateTime(endTime))
                    sequenceLocalDataSource.updateImageCount(localSequence.id, imageCount)
                }, {
                    Log.d(TAG, "updateEndTimeAndImageCount. Status: error. Message: ${it.message}")
                })
        )
    }

    companion object {
        private val TAG = KartaCamRecorderManager::class.java.name
        /**
         * Cleared by cleanResources so the next getInstance builds a new manager.
         */
        private var instance: KartaCamRecorderManager? = null
        /**
         * Arguments are used only when no instance exists; later calls return the existing one and
         * ignore them. The check is not synchronized.
         */
        fun getInstance(app: KVApplication, userLocalDataSource: UserDataSource, sequenceLocalDataSource: SequenceLocalDataSource, coverageLocalDataSource: CoverageLocalDataSource, taskLocalDataSource: TaskLocalDataSource, shutterManager: Shutter, gpsTrailHelper: GpsTrailHelper): KartaCamRecorderManager {
            if (instance == null) {
                instance = KartaCamRecorderManager(app, userLocalDataSource, sequenceLocalDataSource, coverageLocalDataSource, taskLocalDataSource, shutterManager, gpsTrailHelper)
            }
            return instance!!
        }
    }
}
