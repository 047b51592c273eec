/*
 * Adapts the callback-based LocationKit to coroutines: a one-shot last-known location becomes a
 * suspending call, and location updates and provider-status changes become callback flows. Each
 * flow registers a listener, pushes results into its channel, and stops that listener in
 * awaitClose once the flow ends. Locations are converted to Android Location objects. LocationKit
 * errors are converted and logged, then either thrown from the suspend call or used to cancel the
 * flow.
 */
package com.pridatro.karta.poi.component.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.exception.NoProviderFoundException
import com.pridatro.karta.poi.component.location.util.LocationUtils.convertLocationKitError
import com.pridatro.karta.poi.component.location.util.LocationUtils.createLocationMode
import com.pridatro.karta.poi.component.location.util.LocationUtils.toAndroidLocation
import com.pridatro.location.LocationKit
import com.pridatro.location.listener.LocationListener
import com.pridatro.location.listener.LocationTask
import com.pridatro.location.model.LocationResult
import com.pridatro.location.model.Provider
import com.pridatro.location.provider.status.ProviderStatusListener
import com.pridatro.location.wifi.WifiScanner
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class LocationKitManagerImpl(
    private val context: Context,
    private val locationKit: LocationKit,
    private val logger: Logger
) : LocationKitManager {

    /**
     * Queries the platform LocationManager directly rather than LocationKit; a null system service
     * makes the non-null cast throw instead of returning false.
     */
    override fun isLocationEnabled() =
        (ContextCompat.getSystemService(context, LocationManager::class.java) as LocationManager).run {
            LocationManagerCompat.isLocationEnabled(this)
        }

    override suspend fun lastKnownLocation(): Location =
        suspendCancellableCoroutine { continuation ->
            logger.d(TAG, "lastKnownLocation()")
            // Declared before the call so the listener lambda can capture it; a callback fired
            // before getLastKnownLocation returns reads null and cannot cancel the task.
            var locationTask: LocationTask? = null
            try {
                locationTask = locationKit.getLastKnownLocation {
                    onLocationListener(it, continuation, locationTask)
                }

                // Cancelling the awaiting coroutine also cancels the pending LocationKit request.
                continuation.invokeOnCancellation { locationTask?.cancel() }
            } catch (e: IllegalArgumentException) {
                logger.e(TAG, e.message ?: "exception")
                continuation.resumeWithException(e)
            }
        }

    private fun onLocationListener(
        it: LocationResult,
        continuation: CancellableContinuation<Location>,
        locationTask: LocationTask?
    ) {
        // Ignores results that arrive after cancellation, so a cancelled continuation is never
        // resumed.
        if (continuation.isCancelled) return

        val location: com.pridatro.location.model.Location? = it.location
        if (location != null) {
            // If the continuation is cancelled while this result is being delivered, the task is
            // cancelled instead.
            continuation.resume(toAndroidLocation(location)) { locationTask?.cancel() }
        } else {
            // Relies on LocationResult carrying an error whenever location is null.
            convertLocationKitError(it.error!!).let { error ->
                logger.e(TAG, error.message ?: "exception")
                continuation.resumeWithException(error)
            }
        }
    }

    @ExperimentalCoroutinesApi
    override suspend fun locationUpdates(geoLocationRequest: GeoLocationRequest) =
        callbackFlow {
            val mode = createLocationMode(geoLocationRequest)

            val pollListener = object : LocationListener {
                override fun onLocationResult(locationResult: LocationResult) {
                    // Results that arrive after the producer scope stops being active are dropped.
                    if (isActive) {
                        // trySendBlocking blocks the callback thread until the channel accepts the
                        // location.
                        locationResult.location?.let { location ->
                            trySendBlocking(toAndroidLocation(location))
                        }
                            ?: locationResult.error.run {
                                val error = convertLocationKitError(this)
                                val message = error.message ?: "exception"
                                logger.e(TAG, message)

                                // Cancelling the producer scope ends the flow, and awaitClose then
                                // stops the LocationKit listener.
                                cancel(message, error)
                            }
                    }
                }
            }

            // Runs until the collector stops collecting or the scope is cancelled, at which point
            // stopListening detaches the listener.
            val locationLKListener = locationKit.requestLocationUpdates(mode, pollListener)
            awaitClose { locationLKListener.stopListening() }
        }

    @ExperimentalCoroutinesApi
    override suspend fun locationProviderStatus(providers: List<Provider>): Flow<Map<Provider, Boolean>> =
        callbackFlow {
            logger.d(TAG, "locationProviderStatus($providers)")

            val pollFusedListener = object : ProviderStatusListener {
                override fun onProviderStatusChange(providerStatusMap: Map<Provider, Boolean>) {

                    // A non-empty map is forwarded unchanged to the collector.
                    if (providerStatusMap.isNotEmpty()) {
                        trySendBlocking(providerStatusMap)
                    } else {
                        // An empty status map is treated as no matching provider, so the flow is
                        // cancelled with NoProviderFoundException as its cause.
                        NoProviderFoundException("No provider found.").let {
                            logger.e(TAG, "No provider found.")
                            cancel("No provider found.", it)
                        }
                    }
                }
            }

            val providersLKFiltered =
                locationKit.addLocationProviderStatusListener(providers, pollFusedListener)
            // Whether the flow ends normally or by cancellation, the status listener is removed
            // here.
            awaitClose { providersLKFiltered.stopListening() }
        }

    /**
     * Returns the scanner straight from LocationKit, with no conversion or logging.
     */
    override fun getWifiScanner(): WifiScanner = locationKit.getWifiScanner()

    companion object {
        private const val TAG = "LocationKitManagerImpl"
    }
}
