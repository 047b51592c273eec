package com.fenvovel.osv.utils

import com.fenvovel.osv.application.ApplicationPreferences
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Number and distance formatting.
 */
object FormatUtils {

    private const val METERS_IN_KM = 1000
    private const val METERS_IN_MILE = 1609.344
    private const val FEET_IN_METER = 3.28084
    private const val FEET_IN_MILE = 5280

    /**
     * US symbols keep the dot as the decimal separator whatever the device locale.
     */
    private val symbols = DecimalFormatSymbols(Locale.US)

    /**
     * @return the value with at most two decimals, e.g. 12.5 for 12.499 and 3 for 3.0; "0" for null.
     */
    @JvmStatic
    fun formatDoubleDecimal(value: Double?): String = DecimalFormat("#0.##", symbols).format(value ?: 0.0)

    /**
     * @return the value without trailing zeros, e.g. "15" for 15.0 and "15.5" for 15.50.
     */
    @JvmStatic
    fun formatDecimalNoTrail(value: Double): String = DecimalFormat("#0.##########", symbols).format(value)

    /**
     * Formats a distance in the unit set in the preferences (metric by default).
     *
     * @return the number and its unit, e.g. ["1.2", "km"] or ["350", "m"]; the unit gets the suffix.
     */
    @JvmStatic
    fun formatDistanceFromMeters(appPrefs: ApplicationPreferences, meters: Int, suffix: String): Array<String> {
        val metric = appPrefs.getBooleanPreference(ApplicationPreferences.KEY_DISTANCE_UNIT_METRIC, true)
        return if (metric) {
            // Whole metres are shown below 1000 m. From 1000 m on, km with one decimal are shown,
            // e.g. 1260 m gives "1.3" "km".
            if (meters < METERS_IN_KM) {
                arrayOf(meters.toString(), "m$suffix")
            } else {
                arrayOf(DecimalFormat("#0.#", symbols).format(meters.toDouble() / METERS_IN_KM), "km$suffix")
            }
        } else {
            // For example, 500 m is 1640.42 ft and shows as "1640". From 5280 ft, about 1609 m,
            // miles with one decimal are shown.
            val feet = meters * FEET_IN_METER
            if (feet < FEET_IN_MILE) {
                arrayOf(feet.toInt().toString(), "ft$suffix")
            } else {
                arrayOf(DecimalFormat("#0.#", symbols).format(meters / METERS_IN_MILE), "mi$suffix")
            }
        }
    }
}
