/*
 * Implements LocationProvider over the platform LocationManager. Last-known lookups try GPS, then
 * the network provider, and turn disabled providers, missing fixes and exceptions into error
 * results. Update requests wrap each InternalLocationListener in a NativeLocationListener and
 * register it with the provider picked from the mode's accuracy. Each pair is stored in listeners,
 * so removeLocationUpdates can unregister the same platform listener.
 */
package com.pridatro.location.provider.os

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.pridatro.location.listener.InternalLocationListener
import com.pridatro.location.logger.Logger
import com.pridatro.location.model.LKErrorType
import com.pridatro.location.model.LocationResult
import com.pridatro.location.model.Mode
import com.pridatro.location.provider.LocationProvider
import com.pridatro.location.provider.os.util.getProvider
import com.pridatro.location.util.createLocationResultWithError
import com.pridatro.location.util.toGeoLocation
import java.util.concurrent.ConcurrentHashMap

internal class NativeLocationProviderImpl(private val context: Context, private val locationManager: LocationManager =
                                                  context.getSystemService(Context.LOCATION_SERVICE) as LocationManager,
                                          private val logger: Logger,
                                          private val mainThreadLooper: Looper = Looper.getMainLooper()) : LocationProvider {

    /**
     * Holds one platform listener per caller listener; removeLocationUpdates finds what to
     * unregister only through this map.
     */
    internal val listeners = ConcurrentHashMap<InternalLocationListener, LocationListener>()

    override fun getLastKnownLocation(onLocation: (LocationResult) -> Unit) {
        var locationResult = getLastKnownLocation(LocationManager.GPS_PROVIDER)
        //failed to get location from GPS_PROVIDER
        if (locationResult.location == null) {
            // Network is tried only when GPS gave no location, so a GPS error is replaced by
            // whatever the network lookup returns.
            locationResult = getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        }

        // The generic UnknownLocation error is used only when the result has neither a location
        // nor an error; otherwise the result passes through unchanged.
        onLocation.invoke(if (locationResult.location == null && locationResult.error == null) {
            createLocationResultWithError(LKErrorType.UnknownLocation, "last known location is not found")
        } else {
            locationResult
        })
    }

    override fun requestLocationUpdates(mode: Mode, internalLocationListener: InternalLocationListener) {
        val nativeLocationListener = NativeLocationListener(context, internalLocationListener)
        val provider = getProvider(mode.accuracy)
        try {
            // Callbacks run on the calling thread's Looper; a thread without one (myLooper returns
            // null) falls back to the injected main-thread Looper.
            val looper = Looper.myLooper() ?: mainThreadLooper
            val localLooper = if (looper == mainThreadLooper) mainThreadLooper else looper
            locationManager.requestLocationUpdates(provider, mode.timeInterval, mode.minimumDistance, nativeLocationListener,
                    localLooper)
            // If this listener was already registered, put returns its old platform listener,
            // which is then unregistered so only the newest request keeps delivering. When
            // requestLocationUpdates throws, this line is skipped and the map is left unchanged.
            listeners.put(internalLocationListener, nativeLocationListener)?.let { locationManager.removeUpdates(it) }
        } catch (e: IllegalArgumentException) {
            // Failures are reported through the listener instead of being thrown;
            // IllegalArgumentException keeps its own error type, and anything else becomes
            // UnknownLocation.
            logger.e(TAG, e.message ?: "IllegalArgumentException", e)
            internalLocationListener.onLocationResult(createLocationResultWithError(LKErrorType.IllegalArgumentException, e.message))
        } catch (e: Exception) {
            logger.e(TAG, e.message ?: "Exception", e)
            internalLocationListener.onLocationResult(createLocationResultWithError(LKErrorType.UnknownLocation, e.message))
        }
    }

    override fun removeLocationUpdates(internalLocationListener: InternalLocationListener) {
        // An unknown or already removed listener is a no-op, because remove returns null and no
        // platform call is made.
        removeListener(internalLocationListener)?.apply {
            locationManager.removeUpdates(this)
        }
    }

    private fun removeListener(internalLocationListener: InternalLocationListener) =
            listeners.remove(internalLocationListener)

    /**
     * Exceptions from LocationManager calls become error results here instead of reaching the
     * caller.
     */
    private fun getLastKnownLocation(provider: String): LocationResult {
        return try {
            val locationResult = if (locationManager.isProviderEnabled(provider)) {
                val location = locationManager.getLastKnownLocation(provider)
                if (location == null) {
                    createLocationResultWithError(LKErrorType.UnknownLocation, "Location not found")
                } else {
                    LocationResult(location.toGeoLocation(context), null)
                }
            } else {
                createLocationResultWithError(LKErrorType.UnknownLocation, "Location providers are not available")
            }
            locationResult
        } catch (e: IllegalArgumentException) {
            logger.e(TAG, e.message ?: "IllegalArgumentException", e)
            createLocationResultWithError(LKErrorType.IllegalArgumentException, e.message)
        } catch (e: Exception) {
            logger.e(TAG, e.message ?: "Exception", e)
            createLocationResultWithError(LKErrorType.UnknownLocation, e.message)
        }
    }

}
