package com.fenvovel.osv.recorder

import android.content.Context
import android.location.Location
import com.fenvovel.osv.application.ApplicationPreferences
import com.fenvovel.osv.application.KVApplication
import com.fenvovel.osv.data.sequence.datasource.local.SequenceLocalDataSource
import com.fenvovel.osv.data.sequence.model.LocalSequence
import com.fenvovel.osv.data.sequence.model.details.SequenceDetails
import com.fenvovel.osv.data.sequence.model.details.SequenceDetailsLocal
import com.fenvovel.osv.data.sequence.model.details.compression.SequenceDetailsCompressionBase
import com.fenvovel.osv.data.user.datasource.UserDataSource
import com.fenvovel.osv.recorder.gpsTrail.GpsTrailHelper
import com.fenvovel.osv.recorder.gpsTrail.ListenerRecordingGpsTrail
import com.fenvovel.osv.recorder.persistence.RecordingPersistence
import com.fenvovel.osv.recorder.shutter.Shutter
import com.fenvovel.osv.utils.Log
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime
import java.util.UUID

/**
 * Records a sequence: stores it, takes frames when the [Shutter] says a frame is due, keeps the GPS
 * trail and stores each frame through the recording persistence.
 */
abstract class Recorder(
    app: KVApplication,
    protected val userLocalDataSource: UserDataSource,
    protected val sequenceLocalDataSource: SequenceLocalDataSource,
    protected val shutterManager: Shutter,
    protected val gpsTrailHelper: GpsTrailHelper
) {

    /**
     * The application itself is the context, so holding it ties this recorder to no screen.
     */
    protected val context: Context = app

    protected val appPrefs: ApplicationPreferences = ApplicationPreferences(app)

    /**
     * The sequence being recorded, null when not recording.
     */
    protected var sequence: LocalSequence? = null

    protected var recordingPersistence: RecordingPersistence? = null

    /**
     * Holds the start and resume work; release clears it, so their callbacks no longer run
     * afterwards.
     */
    protected val compositeDisposable = CompositeDisposable()

    /**
     * Emits true when a recording starts and false when it stops.
     */
    val recordingStateObservable: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Only logs. The subscription is not kept, so this class never cancels a started persistence.
     */
    protected val persistenceObservable = object : CompletableObserver {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onComplete() {
            Log.d(TAG, "recording persistence started")
        }

        override fun onError(e: Throwable) {
            Log.d(TAG, "recording persistence failed. Message: ${e.message}")
        }
    }

    val currentSequenceId: String?
        get() = sequence?.id

    /**
     * Starts recording a new sequence; [onStarted] runs on the main thread once it is stored and
     * frames are taken.
     *
     * @param sequenceId the id of the new sequence (the dashcam's trip id), or null for a new id
     */
    fun start(sequenceId: String?, onStarted: (LocalSequence) -> Unit) {
        // The same time goes into the sequence's details and into "recordStartTime".
        val startTime = System.currentTimeMillis()
        val newSequence = generateSequence(startTime, sequenceId)
        // The setup stores data too, so it runs on the io thread with the sequence's storing.
        compositeDisposable.add(Single.fromCallable {
            // The sequence is stored before the setup, so every frame taken belongs to a stored
            // sequence.
            sequenceLocalDataSource.persistSequence(newSequence)
            saveRecordingStartTime(startTime)
            completeRecordingSetup(newSequence)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onStarted(newSequence)
            }, {
                // onStarted does not run on error, and the sequence may already be stored.
                Log.d(TAG, "start. Status: error. Message: ${it.message}")
            }))
    }

    /**
     * Starts a new sequence while recording goes on, e.g. when the recording switches task: the
     * running sequence ends without the recording being reported as stopped.
     */
    fun startInternally(sequenceId: String?, onStarted: (LocalSequence) -> Unit) {
        // Stops the shutter, trail and persistence but keeps the take-frame listener and
        // "recordStartTime"; start then sets up the new sequence.
        shutterManager.onRecordingStateChanged(false)
        gpsTrailHelper.stop()
        recordingPersistence?.stop()
        start(sequenceId, onStarted)
    }

    /**
     * Stops the recording; [onStopped] runs on the main thread.
     */
    fun stop(onStopped: () -> Unit) {
        // Stops before resetting, so no frame is taken once the start time reads 0.
        stopRecording()
        resetRecording()
        // onStopped is always posted, never run inline, even when stop is called on the main
        // thread.
        AndroidSchedulers.mainThread().scheduleDirect { onStopped() }
    }

    /**
     * Continues recording the stored sequence [sequenceId]. When it is not stored, a new sequence of
     * that id starts. [onComplete] gets the sequence on the main thread.
     */
    open fun resume(sequenceId: String?, onComplete: (LocalSequence?) -> Unit) {
        // No id to look up, so a new sequence with a random id starts.
        if (sequenceId == null) {
            start(null, onComplete)
            return
        }
        // Three outcomes: a stored sequence resumes, an error gives onComplete null, and no stored
        // sequence starts a new one with this id.
        compositeDisposable.add(sequenceLocalDataSource.getSequence(sequenceId)
            .map { localSequence -> localSequence.also { completeRecordingSetup(it) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ localSequence ->
                onComplete(localSequence)
            }, {
                Log.d(TAG, "resume. Status: error. Message: ${it.message}")
                onComplete(null)
            }, {
                start(sequenceId, onComplete)
            }))
    }

    fun setListenerRecordingGpsTrail(listener: ListenerRecordingGpsTrail) {
        gpsTrailHelper.addListener(listener)
    }

    fun removeListenerRecordingGpsTrail(listener: ListenerRecordingGpsTrail) {
        gpsTrailHelper.removeListener(listener)
    }

    /**
     * A new sequence has distance 0, the start time and the app version, which may be null.
     */
    protected open fun generateSequence(startTime: Long, sequenceId: String?): LocalSequence {
        return LocalSequence(
            sequenceId ?: UUID.randomUUID().toString(),
            SequenceDetails(null, 0.0, appVersion(), DateTime(startTime)),
            SequenceDetailsLocal(),
            getSequenceDetailsCompression()
        )
    }

    /**
     * Sets up the recording of the stored [sequence]: frames are taken from now on.
     */
    protected open fun completeRecordingSetup(sequence: LocalSequence) {
        // The sequence is set before the shutter starts, so takeFrame always sees it.
        this.sequence = sequence
        // Kept in preferences, so the id outlives this process.
        appPrefs.saveStringPreference("currentSequenceId", sequence.id)
        recordingPersistence = getRecordingPersistenceManager()
        shutterManager.setTakeFrameListener { location, distance -> takeFrame(location, distance) }
        // The shutter starts last, after the listener and persistence are in place.
        shutterManager.onRecordingStateChanged(true)
    }

    protected open fun startRecordingPersistence() {
        recordingPersistence?.start(sequence, android.util.Size(0, 0))?.subscribe(persistenceObservable)
    }

    protected open fun stopRecording() {
        shutterManager.onRecordingStateChanged(false)
        shutterManager.setTakeFrameListener(null)
        gpsTrailHelper.stop()
        recordingPersistence?.stop()
    }

    protected open fun resetRecording() {
        // 0 means no recording is running.
        appPrefs.saveLongPreference("recordStartTime", 0L)
    }

    protected open fun saveRecordingStartTime(startTime: Long) {
        appPrefs.saveLongPreference("recordStartTime", startTime)
    }

    /**
     * A frame is due at [location], [distance] meters after the previous one.
     */
    protected abstract fun takeFrame(location: Location, distance: Double)

    protected abstract fun getRecordingPersistenceManager(): RecordingPersistence

    protected abstract fun getSequenceDetailsCompression(): SequenceDetailsCompressionBase

    /**
     * Drops what this recorder holds; the recorder is not used afterwards.
     */
    open fun release() {
        shutterManager.release()
        gpsTrailHelper.stop()
        recordingPersistence?.stop()
        compositeDisposable.clear()
        cleanResources()
    }

    protected open fun cleanResources() {
    }

    /**
     * versionName may be null; any lookup failure also gives null.
     */
    private fun appVersion(): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }

    companion object {
        private const val TAG = "Recorder"
    }
}
