/*
 * Keeps a set of location listeners guarded by a read-write lock and delivers each result
 * synchronously, on the broadcasting thread, to every registered listener. Adds and removes take
 * the write lock, while broadcasting and counting take the read lock, so several broadcasts may
 * run at the same time.
 */
package com.pridatro.location.listener.holder

import com.pridatro.location.listener.LocationListener
import com.pridatro.location.logger.Logger
import com.pridatro.location.model.LocationResult
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

private const val TAG = "LocationListenerHolderImpl"

internal class LocationListenerHolderImpl(private val logger: Logger) : LocationListenerHolder {

    private val locationListenerLock = ReentrantReadWriteLock()
    /**
     * Hash set semantics: adding a listener that is already present changes nothing, so each
     * listener gets one callback per result.
     */
    internal val locationListeners = hashSetOf<LocationListener>()

    override fun addLocationListener(locationListener: LocationListener) {
        logger.d(TAG, "Add Listener")
        locationListenerLock.write {
            locationListeners.add(locationListener)
        }
    }

    override fun removeLocationListener(locationListener: LocationListener) {
        logger.d(TAG, "Remove Listener")
        locationListenerLock.write {
            locationListeners.remove(locationListener)
        }
    }

    override fun broadcastLocationResult(locationResult: LocationResult) {
        logger.d(TAG, "Broadcast Listener")
        locationListenerLock.read {
            // Iterate over a copy so listeners can be detached from within the callback
            val listeners = locationListeners.toSet()
            listeners.forEach { locationListener -> locationListener.onLocationResult(locationResult) }
        }
    }

    override fun getNoOfLocationListeners(): Int {
        // The size is captured into a local inside the read block so the value read under the lock
        // is returned after the lock is released.
        var size = 0

        locationListenerLock.read {
            size = locationListeners.size
        }

        return size
    }
}
