/*
 * Records the covered stretch of one road as minimum and maximum geometry indices with their
 * locations and a length; every field except roadId is mutable.
 */
package com.fenvovel.osv.recorder.score

import android.location.Location

/**
 * Wrapper structure representing the covered roadCoverage of recording
 */
data class RoadCoverage(
    val roadId: Int,
    var minIndex: Int,
    var maxIndex: Int,
    var minLocation: Location,
    var maxLocation: Location,
    var length: Double
) {

    /**
     * Lists all six constructor properties by hand, so any property added later must also be added
     * here to show up.
     */
    override fun toString(): String {
        return "RoadCoverage(roadId=$roadId, minIndex=$minIndex, maxIndex=$maxIndex, minLocation=$minLocation, maxLocation=$maxLocation, length=$length)"
    }
}
