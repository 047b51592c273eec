package com.fenvovel.osv.location

import android.location.Location

/**
 * Rates the accuracy of a GPS position; frames are taken only at positions of acceptable accuracy.
 */
class AccuracyQualityChecker {

    /**
     * @return one of [ACCURACY_GOOD], [ACCURACY_MEDIUM], [ACCURACY_BAD].
     */
    fun getAccuracyType(location: Location): Int {
        // A position without an accuracy estimate counts as good, so it is never rejected.
        if (!location.hasAccuracy()) {
            return ACCURACY_GOOD
        }
        return when {
            // Accuracy is in metres and both limits are inclusive: up to 15 is good, up to 40 is
            // medium, and anything above is bad.
            location.accuracy <= ACCURACY_GOOD_LIMIT -> ACCURACY_GOOD
            location.accuracy <= ACCURACY_MEDIUM_LIMIT -> ACCURACY_MEDIUM
            else -> ACCURACY_BAD
        }
    }

    fun isAcceptable(location: Location): Boolean = getAccuracyType(location) != ACCURACY_BAD

    companion object {
        const val ACCURACY_GOOD = 0
        const val ACCURACY_MEDIUM = 1
        const val ACCURACY_BAD = 2
        private const val ACCURACY_GOOD_LIMIT = 15f
        private const val ACCURACY_MEDIUM_LIMIT = 40f
    }
}
