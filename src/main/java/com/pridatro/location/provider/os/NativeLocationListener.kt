package com.pridatro.location.provider.os

import android.content.Context
import android.location.Location
import android.location.LocationListener
import com.pridatro.location.listener.InternalLocationListener
import com.pridatro.location.model.LocationResult
import com.pridatro.location.util.toGeoLocation

/**
 * Platform listener given to LocationManager; each fix is turned into the kit's location and
 * passed on.
 */
internal class NativeLocationListener(
    private val context: Context,
    private val internalLocationListener: InternalLocationListener
) : LocationListener {

    /**
     * Every fix, from whichever provider, is passed on with no error.
     */
    override fun onLocationChanged(location: Location) {
        internalLocationListener.onLocationResult(LocationResult(location.toGeoLocation(context), null))
    }

    // Provider changes reach the kit through LocationProviderStatus, not here.
    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    /**
     * Kept as an empty override; the kit does not use status changes.
     */
    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: android.os.Bundle?) {}
}
