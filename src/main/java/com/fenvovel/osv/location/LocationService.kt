package com.fenvovel.osv.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.fenvovel.osv.utils.Log
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import io.reactivex.subjects.PublishSubject

/**
 * The phone's GPS positions while the recording screen is open. Positions come from the
 * [LocationManager]'s GPS provider and are pushed to every subscriber of [getLocationUpdates].
 */
class LocationService(context: Context) {

    private val locationManager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val locationSubject = PublishSubject.create<Location>()

    private var lastLocation: Location? = null

    private var started = false

    /**
     * Called on the main looper, the one passed to requestLocationUpdates.
     */
    private val listener = LocationListener { location ->
        lastLocation = location
        locationSubject.onNext(location)
    }

    /**
     * Starts listening to the GPS provider. Without the location permission nothing is received.
     */
    @SuppressLint("MissingPermission")
    fun start() {
        // Repeated starts are ignored, so the listener is registered only once.
        if (started) {
            return
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, 0f, listener, Looper.getMainLooper())
            // Set only after registration succeeds. A missing permission or GPS provider leaves
            // the service stopped, so a later start tries again.
            started = true
        } catch (e: SecurityException) {
            Log.d(TAG, "start. Status: error. Message: ${e.message}")
        } catch (e: IllegalArgumentException) {
            Log.d(TAG, "start. Status: no gps provider. Message: ${e.message}")
        }
    }

    fun stop() {
        locationManager.removeUpdates(listener)
        started = false
    }

    /**
     * A slow subscriber gets only the newest position, and every subscriber sees only the
     * positions that come after it subscribes.
     */
    fun getLocationUpdates(): Flowable<Location> = locationSubject.toFlowable(BackpressureStrategy.LATEST)

    fun getLastLocation(): Location? = lastLocation

    /**
     * The last known position: the last one received, else the provider's last fix, else the next
     * one to come (failing after [LAST_LOCATION_TIMEOUT_S] seconds).
     */
    val lastKnownLocation: Single<Location>
        @SuppressLint("MissingPermission")
        get() = Single.defer {
            val known = lastLocation ?: try {
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            } catch (e: SecurityException) {
                null
            }
            if (known != null) {
                Single.just(known)
            } else {
                // Starts GPS to get a fix; it keeps running after the fix arrives until stop is
                // called.
                start()
                // Fails with a TimeoutException if no position arrives within 30 seconds.
                locationSubject.firstOrError().timeout(LAST_LOCATION_TIMEOUT_S, TimeUnit.SECONDS)
            }
        }

    companion object {
        private const val TAG = "LocationService"
        private const val MIN_TIME_MS = 1000L
        private const val LAST_LOCATION_TIMEOUT_S = 30L
    }
}
