package com.pridatro.location.mobileservices

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.Task

/**
 * The calls the Play services provider makes on the fused location client.
 */
interface FusedLocationClientWrapper {
    fun getLastLocation(): Task<Location>
    /**
     * The callback given here is the key for removeLocationUpdates; removal needs that same
     * object, or updates keep arriving.
     */
    fun requestLocationUpdates(locationRequest: LocationRequest, locationCallback: LocationCallback, looper: Looper): Task<Void>
    fun removeLocationUpdates(locationCallback: LocationCallback): Task<Void>
}
