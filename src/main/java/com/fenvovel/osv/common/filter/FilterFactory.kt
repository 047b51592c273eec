package com.fenvovel.osv.common.filter

import android.location.Location
import io.reactivex.functions.Predicate

/**
 * Filters for location streams.
 */
object FilterFactory {

    /**
     * Keeps the locations whose accuracy is known and within [maxAccuracyMeters]; 0 keeps every
     * location that has a position.
     */
    @JvmStatic
    fun getLocationFilter(maxAccuracyMeters: Int): Predicate<Location> = Predicate { location ->
        if (maxAccuracyMeters <= 0) {
            // A limit of 0 or less turns the filter off.
            true
        } else {
            // Once a limit is set, a location without accuracy is dropped. For example, a limit of
            // 20 keeps a 15 m fix and drops a 25 m one.
            location.hasAccuracy() && location.accuracy <= maxAccuracyMeters
        }
    }
}
