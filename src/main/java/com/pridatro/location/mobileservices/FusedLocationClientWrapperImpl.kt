/*
 * Forwards each call to the Play services fused location client and returns its Task unchanged, so
 * the caller attaches the success and failure listeners. The wrapper checks no location permission
 * itself, and the MissingPermission lint warning is suppressed for the whole class.
 */
package com.pridatro.location.mobileservices

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task

/**
 * The client is made on first use, so a kit built where Play services is missing never touches it.
 */
@SuppressLint("MissingPermission")
internal class FusedLocationClientWrapperImpl(private val context: Context) : FusedLocationClientWrapper {

    /**
     * Created by the first call of any method and reused afterwards, so every request and removal
     * goes to the same client.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * The task can succeed with a null location when none is available, and the provider turns
     * that into an error result.
     */
    override fun getLastLocation(): Task<Location> = fusedLocationClient.lastLocation

    override fun requestLocationUpdates(
        locationRequest: LocationRequest,
        locationCallback: LocationCallback,
        looper: Looper
    ): Task<Void> = fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, looper)

    /**
     * Only stops updates that were registered with this same callback object.
     */
    override fun removeLocationUpdates(locationCallback: LocationCallback): Task<Void> =
        fusedLocationClient.removeLocationUpdates(locationCallback)
}
