package com.pridatro.karta.poi.util

import java.util.Locale

/**
 * Formats a place's distance and street for the lists.
 */
object AddressFormatUtils {

    private const val METERS_IN_KM = 1000f

    /**
     * "120 m · Street" below a kilometre, "1.5 km · Street" above; a blank street leaves the
     * distance alone.
     */
    fun getDistanceWithAddress(distance: Float, street: String): String {
        val distanceText = if (distance < METERS_IN_KM) {
            // toInt truncates, so 999.9 shows as "999 m"; Locale.ENGLISH keeps a dot as decimal
            // separator.
            String.format(Locale.ENGLISH, "%d m", distance.toInt())
        } else {
            // %.1f rounds: 1500 gives "1.5 km", and 1049 gives "1.0 km".
            String.format(Locale.ENGLISH, "%.1f km", distance / METERS_IN_KM)
        }
        return if (street.isBlank()) distanceText else "$distanceText · $street"
    }
}
