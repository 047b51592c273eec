/*
 * Registers location listeners together with the looper of the thread that added them, and
 * delivers each broadcast result by posting it to that looper rather than calling the listener
 * directly. One read-write lock guards both the set and the looper map, which are changed together
 * on add and remove. Callbacks therefore run on each listener's looper thread, not inside
 * broadcastLocationResult.
 */
package com.pridatro.location.listener.holder

import android.os.Handler
import android.os.Looper
import com.pridatro.location.listener.LocationListener
import com.pridatro.location.logger.Logger
import com.pridatro.location.model.LocationResult
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

private const val TAG = "NewLocationListenerHolderImpl"

internal class NewLocationListenerHolderImpl(
    private val logger: Logger,
    private val mainThreadLooper: Looper = Looper.getMainLooper()
) :
    LocationListenerHolder {

    private val locationListenerLock = ReentrantReadWriteLock()
    internal val locationListeners = hashSetOf<LocationListener>()

    // Looper of the thread each listener was added on, used to deliver its results
    private val locationListenerMap = hashMapOf<LocationListener, Looper>()

    override fun addLocationListener(locationListener: LocationListener) {
        logger.d(TAG, "Add Listener")
        // A thread without a looper, such as a plain worker thread, falls back to the main looper;
        // re-adding a listener from another thread replaces its stored looper.
        val looper = Looper.myLooper() ?: mainThreadLooper
        locationListenerLock.write {
            locationListeners.add(locationListener)
            locationListenerMap[locationListener] = looper
        }
    }

    override fun removeLocationListener(locationListener: LocationListener) {
        logger.d(TAG, "Remove Listener")
        locationListenerLock.write {
            locationListeners.remove(locationListener)
            locationListenerMap.remove(locationListener)
        }
    }

    override fun broadcastLocationResult(locationResult: LocationResult) {
        logger.d(TAG, "Broadcast Listener")
        locationListenerLock.read {
            val listeners = locationListeners.toSet()
            listeners.forEach { locationListener ->
                val looper =
                    locationListenerMap[locationListener] ?: mainThreadLooper
                // A new Handler is built per listener per result; post only enqueues the callback.
                Handler(
                    looper
                )
                    .post {
                        locationListener.onLocationResult(locationResult)
                    }
            }
        }
    }

    override fun getNoOfLocationListeners(): Int {
        var size = 0

        locationListenerLock.read {
            size = locationListeners.size
        }

        return size
    }
}
