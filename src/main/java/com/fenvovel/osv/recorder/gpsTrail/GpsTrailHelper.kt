package com.fenvovel.osv.recorder.gpsTrail

import android.location.Location
import com.fenvovel.osv.location.LocationService
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Collects the GPS positions of the running recording into a trail and tells the listeners each
 * time a position is added.
 */
class GpsTrailHelper(private val locationService: LocationService) {

    /**
     * Guarded by synchronized(trail): positions arrive on the location stream while start and stop
     * clear it.
     */
    private val trail = mutableListOf<Location>()

    /**
     * A copy-on-write list, so listeners can be added or removed while they are being told.
     */
    private val listeners = CopyOnWriteArrayList<ListenerRecordingGpsTrail>()

    private var recordingListener: ListenerRecordingGpsTrail? = null

    private var disposable: Disposable = Disposables.empty()

    /**
     * Starts a new trail. [recordingListener] is told of the trail besides the added listeners, until
     * [stop].
     */
    fun start(recordingListener: ListenerRecordingGpsTrail?) {
        // The previous subscription ends first, so a second start never adds each position twice.
        disposable.dispose()
        synchronized(trail) { trail.clear() }
        this.recordingListener = recordingListener
        locationService.start()
        disposable = locationService.getLocationUpdates().subscribe { addLocation(it) }
    }

    fun stop() {
        disposable.dispose()
        recordingListener = null
        synchronized(trail) { trail.clear() }
    }

    fun addListener(listener: ListenerRecordingGpsTrail) {
        // A listener is added only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: ListenerRecordingGpsTrail) {
        listeners.remove(listener)
    }

    private fun addLocation(location: Location) {
        // Listeners get a copy taken under the lock and are told outside it.
        val snapshot = synchronized(trail) {
            trail.add(location)
            trail.toList()
        }
        recordingListener?.onGpsTrailChanged(snapshot)
        listeners.forEach { it.onGpsTrailChanged(snapshot) }
    }
}
