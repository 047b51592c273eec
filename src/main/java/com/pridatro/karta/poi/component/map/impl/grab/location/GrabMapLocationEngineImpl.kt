package com.pridatro.karta.poi.component.map.impl.grab.location

import android.app.PendingIntent
import android.os.Looper
import com.pridatro.android.core.location.LocationEngineCallback
import com.pridatro.android.core.location.LocationEngineRequest
import com.pridatro.android.core.location.LocationEngineResult
import com.pridatro.karta.poi.component.location.GeoLocationRequest
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.location.model.Accuracy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Implementation of the [GrabMapLocationEngine] that provides location
 * related functionalities specific to Grab's map implementation.
 *
 * This class interfaces with Grab's location services to manage location updates
 * and fetch the last known location within the context of a Grab map.
 *
 * @param locationKitManager The [LocationKitManager] responsible for managing
 *        Grab's location services and APIs.
 *
 * @see GrabMapLocationEngine
 */
class GrabMapLocationEngineImpl(
    private val locationKitManager: LocationKitManager,
    private val geoLocationRequest: GeoLocationRequest? = null
) :
    GrabMapLocationEngine {

    companion object {
        // Interval in milliseconds for fastest location updates.
        const val FASTEST_LOCATION_UPDATE_INTERVAL: Long = 500
    }

    private var locationJob: Job? = null
    private var lastLocationJob: Job? = null

    /**
     * Not supported by this implementation; does nothing.
     *
     * @param pendingIntent The [PendingIntent] associated with the location updates.
     */
    override fun removeLocationUpdates(pendingIntent: PendingIntent?) {
    }

    /**
     * Removes location updates associated with a specific [LocationEngineCallback].
     * In this implementation, we dispose of the location updates and the last location update.
     *
     * @param callback The [LocationEngineCallback] associated with the location updates
     *        to be removed.
     */
    override fun removeLocationUpdates(callback: LocationEngineCallback<LocationEngineResult>) {
        // Both jobs are cancelled whichever callback is passed, since this engine tracks jobs
        // rather than callbacks.
        disposeLocationUpdate()
        disposeLastLocationUpdate()
    }

    /**
     * Not supported by this implementation; does nothing.
     *
     * @param request The [LocationEngineRequest] detailing the parameters of
     *        the location updates.
     * @param pendingIntent The [PendingIntent] for the location updates.
     */
    override fun requestLocationUpdates(request: LocationEngineRequest, pendingIntent: PendingIntent?) {
    }

    /**
     * Requests location updates, invoking the provided [LocationEngineCallback]
     * on the main dispatcher when an update is available. The parameters of the
     * configured [GeoLocationRequest], or a default one, are used instead of [request].
     *
     * @param request The [LocationEngineRequest] for the location updates.
     * @param callback The [LocationEngineCallback] to be invoked when an
     *        update is available.
     * @param looper Unused.
     */
    override fun requestLocationUpdates(
        request: LocationEngineRequest,
        callback: LocationEngineCallback<LocationEngineResult>,
        looper: Looper?,
    ) {
        // Cancelling the previous collector first keeps at most one active update flow, so the
        // callback of an earlier request stops receiving results once a new request starts.
        disposeLocationUpdate()
        val locationRequest = this.geoLocationRequest ?: createDefaultGeoLocationRequest()

        // Each call builds a fresh scope that nothing else holds, so cancelling locationJob is the
        // only way this collection ever stops.
        locationJob = CoroutineScope(Dispatchers.IO).launch {
            locationKitManager
                .locationUpdates(locationRequest)
                .catch {
                    withContext(Dispatchers.Main) {
                        callback.onFailure(RuntimeException("location is null"))
                    }
                }
                .collect {
                    // Each emission is delivered on the main dispatcher, so callbacks can touch UI
                    // state; collection waits for the callback to return before taking the next
                    // value.
                    withContext(Dispatchers.Main) {
                        callback.onSuccess(LocationEngineResult.create(it))
                    }
                }
        }
    }

    /**
     * Retrieves the last known location, invoking the provided [LocationEngineCallback] on success.
     *
     * @param callback The [LocationEngineCallback] to be invoked when the
     *        last known location is available.
     */
    override fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>) {
        disposeLastLocationUpdate()
        lastLocationJob = CoroutineScope(Dispatchers.IO).launch {
            // The lastKnownLocation call itself runs on the main dispatcher here, not on IO,
            // because it sits inside this withContext block.
            withContext(Dispatchers.Main) {
                try {
                    val result = locationKitManager.lastKnownLocation()
                    callback.onSuccess(LocationEngineResult.create(result))
                } catch (e: Exception) {
                    callback.onFailure(e)
                }
            }
        }
    }

    private fun disposeLocationUpdate() {
        locationJob?.cancel()
        locationJob = null
    }

    private fun disposeLastLocationUpdate() {
        lastLocationJob?.cancel()
        lastLocationJob = null
    }

    /**
     * Used only when no GeoLocationRequest was injected; e.g. updates every 3000 ms, at most one
     * every 500 ms, at hundred-metre accuracy.
     */
    private fun createDefaultGeoLocationRequest(): GeoLocationRequest {
        // Default update interval of 3000 ms, fastest interval of FASTEST_LOCATION_UPDATE_INTERVAL.
        return GeoLocationRequest(
            Accuracy.AccuracyHundredMetres,
            3000L,
            FASTEST_LOCATION_UPDATE_INTERVAL,
        )
    }
}
