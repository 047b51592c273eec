/*
 * Turns the fused client's tasks and callbacks into the kit's LocationResult values, through a
 * one-off last-known lookup and through continuous updates keyed by the caller's listener. Each
 * listener's LocationCallback stays in callbacks until it is removed or its request fails, so
 * removal can hand the same object back to the client. Every failure goes through fail, whether it
 * is thrown at once or reported by a task. fail logs it, reports it to analytics together with
 * whether the lookup was last-known, and builds an error result.
 */
package com.pridatro.location.mobileservices

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.pridatro.location.analytics.LocationKitAnalytics
import com.pridatro.location.listener.InternalLocationListener
import com.pridatro.location.logger.Logger
import com.pridatro.location.mobileservices.util.createLocationRequest
import com.pridatro.location.model.LKErrorType
import com.pridatro.location.model.LocationResult
import com.pridatro.location.model.Mode
import com.pridatro.location.provider.playservices.PlayServicesLocationProvider
import com.pridatro.location.util.createLocationResultWithError
import com.pridatro.location.util.toGeoLocation
import java.util.concurrent.ConcurrentHashMap
import com.google.android.gms.location.LocationResult as FusedLocationResult

private const val TAG = "PlayServicesLocationProviderImpl"

/**
 * Location from the fused provider of Google Play services; a failure of the client is reported as
 * an error result and sent to analytics.
 */
internal class PlayServicesLocationProviderImpl(
    private val context: Context,
    private val fusedLocationClientWrapper: FusedLocationClientWrapper,
    private val analytics: LocationKitAnalytics,
    private val logger: Logger
) : PlayServicesLocationProvider {

    /**
     * Maps each caller's listener to the callback made for it, so removal hands the same callback
     * back to the client.
     */
    internal val callbacks = ConcurrentHashMap<InternalLocationListener, LocationCallback>()

    /**
     * onLocation gets exactly one result. It comes from the task's success or failure listener, or
     * comes at once if starting the task throws.
     */
    override fun getLastKnownLocation(onLocation: (LocationResult) -> Unit) {
        try {
            fusedLocationClientWrapper.getLastLocation()
                .addOnSuccessListener { location ->
                    onLocation(
                        if (location == null) {
                            createLocationResultWithError(LKErrorType.UnknownLocation, "Location not found")
                        } else {
                            LocationResult(location.toGeoLocation(context), null)
                        }
                    )
                }
                .addOnFailureListener { e -> onLocation(fail(e, true)) }
        } catch (e: Exception) {
            onLocation(fail(e, true))
        }
    }

    /**
     * Updates run on the calling thread's Looper when that thread has one, otherwise on the main
     * Looper.
     */
    override fun requestLocationUpdates(mode: Mode, internalLocationListener: InternalLocationListener) {
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: FusedLocationResult) {
                // Only the newest location of each batch is passed on. A batch without one is
                // dropped silently.
                locationResult.lastLocation?.let { location ->
                    internalLocationListener.onLocationResult(LocationResult(location.toGeoLocation(context), null))
                }
            }
        }
        try {
            fusedLocationClientWrapper.requestLocationUpdates(
                createLocationRequest(mode), locationCallback, Looper.myLooper() ?: Looper.getMainLooper()
            ).addOnFailureListener { e ->
                callbacks.remove(internalLocationListener)
                // Because the callback was removed from the map first, a later
                // removeLocationUpdates for this listener does nothing.
                internalLocationListener.onLocationResult(fail(e, false))
            }
            // put returns any callback this listener already had, and that callback's updates are
            // then stopped. A repeated request therefore replaces the earlier one instead of
            // doubling it.
            callbacks.put(internalLocationListener, locationCallback)?.let { fusedLocationClientWrapper.removeLocationUpdates(it) }
        } catch (e: Exception) {
            internalLocationListener.onLocationResult(fail(e, false))
        }
    }

    override fun removeLocationUpdates(internalLocationListener: InternalLocationListener) {
        // An unknown listener is ignored, since remove returns null for it.
        callbacks.remove(internalLocationListener)?.let { locationCallback ->
            fusedLocationClientWrapper.removeLocationUpdates(locationCallback)
        }
    }

    /**
     * The reason is the exception's message, or its class name when the message is null. A
     * SecurityException maps to PermissionDenied, and every other exception maps to
     * UnknownLocation.
     */
    private fun fail(e: Exception, isLastKnownLocation: Boolean): LocationResult {
        val reason = e.message ?: e.javaClass.simpleName
        logger.e(TAG, reason, e)
        analytics.sendGoogleLocationProviderFail(reason, isLastKnownLocation)
        return createLocationResultWithError(
            if (e is SecurityException) LKErrorType.PermissionDenied else LKErrorType.UnknownLocation, reason
        )
    }
}
