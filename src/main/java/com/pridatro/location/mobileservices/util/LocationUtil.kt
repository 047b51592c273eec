/*
 * Turns the library's model types into Google Play Services location settings: getPriority maps
 * each Accuracy to a LocationRequest priority, and createLocationRequest builds a request from a
 * Mode using that mapping.
 */
package com.pridatro.location.mobileservices.util

import com.google.android.gms.location.LocationRequest
import com.pridatro.location.model.Accuracy
import com.pridatro.location.model.Mode

fun getPriority(accuracy: Accuracy): Int {
    return when (accuracy) {
        // Navigation and best accuracy get the same high-accuracy priority, so the request cannot
        // tell them apart.
        Accuracy.AccuracyBestForNavigation -> LocationRequest.PRIORITY_HIGH_ACCURACY
        Accuracy.AccuracyBest -> LocationRequest.PRIORITY_HIGH_ACCURACY
        Accuracy.AccuracyHundredMetres -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        Accuracy.AccuracyLow -> LocationRequest.PRIORITY_LOW_POWER
    }
}

fun createLocationRequest(mode: Mode): LocationRequest {
    return LocationRequest.create()
        .setPriority(getPriority(mode.accuracy))
        .setInterval(mode.timeInterval)
        .setFastestInterval(mode.fastestInterval)
        .setSmallestDisplacement(mode.minimumDistance)
}
