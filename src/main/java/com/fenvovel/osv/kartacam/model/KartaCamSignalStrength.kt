/*
 * Five signal levels with percentage strengths, plus a lookup from the camera's raw level.
 */
package com.fenvovel.osv.kartacam.model

enum class KartaCamSignalStrength(val strength: Int) {
    SIGNAL_LEVEL_0(20), SIGNAL_LEVEL_1(40), SIGNAL_LEVEL_2(60), SIGNAL_LEVEL_3(80), SIGNAL_LEVEL_4(100);

    companion object {
        private const val SIGNAL_LEVEL_ADDITION = 1
        private const val SIGNAL_LEVEL_MULTIPLIER = 20

        /**
         * Maps raw level n to (n+1)*20 and finds the matching entry, so 0 gives 20 and 4 gives
         * 100. Null, or 5 giving 120, throws and falls back to SIGNAL_LEVEL_0.
         */
        fun getByStrength(strength: Int?): KartaCamSignalStrength {
            return try {
                val i = (strength!! + SIGNAL_LEVEL_ADDITION) * SIGNAL_LEVEL_MULTIPLIER
                values().first { signalStrength -> signalStrength.strength == i }
            } catch (e: Exception) {
                SIGNAL_LEVEL_0
            }
        }
    }
}
