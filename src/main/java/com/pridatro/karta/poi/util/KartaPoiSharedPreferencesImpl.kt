package com.pridatro.karta.poi.util

import android.annotation.SuppressLint
import android.content.Context

/**
 * Specific to Karta POI project related data manipulation
 */
@SuppressLint("ApplySharedPref")
internal class KartaPoiSharedPreferencesImpl(context: Context) : KartaPoiSharedPreferences {

    /**
     * Keys are opaque fixed strings; changing any one orphans the stored value, which then reads
     * as its default.
     */
    companion object {
        private const val SDK_RUN_COUNT = "rsvn9mzTUHq4edmqTPuD"
        private const val MISSING_PLACE_TOOLTIP_RUN_COUNT = "7BsZhhjIzfXgeH3RLyLz"
        private const val VERIFY_PLACE_HELP_BANNER_COUNT = "0QOG0ZCsF7jN10ATJvEr"
        private const val HEAT_MAP_TUTORIAL_RUN_COUNT = "8Wwxf5WbYj70HlULmQ01"
        private const val HOME_TOOLTIP_RUN_COUNT = "jqOd2vtecKe9gRhAixVS"
        private const val HEAT_MAP_TOGGLE_STATE = "pw5TDVDqh6asBMiQcFpK"
        /**
         * File name of the private preference store; renaming it loses all stored counts.
         */
        private const val SHARED_PREFERENCE_NAME = "1B0HD6Fpv46AEo5hAko0"
    }

    private val pref =
        context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)

    /** Get sdk start run count, increases each time when sdk launches */
    override fun getRunCount() = pref.getInt(SDK_RUN_COUNT, 0)

    /** Set sdk start run count, increases each time when sdk launches */
    override fun setRunCount(value: Int) {
        // apply() writes asynchronously; a read right after sees the new value in memory, but the
        // disk write may not finish if the process dies.
        pref.edit().putInt(SDK_RUN_COUNT, value).apply()
    }

    /** Get missing place tooltip shown status, to avoid showing multiple time */
    override fun getMissingPlaceTooltipRunCount() = pref.getInt(MISSING_PLACE_TOOLTIP_RUN_COUNT, 0)

    /** Set missing place tooltip shown status, to avoid showing multiple time */
    override fun setMissingPlaceTooltipRunCount(value: Int) {
        pref.edit().putInt(MISSING_PLACE_TOOLTIP_RUN_COUNT, value).apply()
    }

    /** Get verify place marker help banner shown status, to avoid showing multiple time*/
    override fun getVerifyPlaceMarkerHelpBannerCount() = pref.getInt(VERIFY_PLACE_HELP_BANNER_COUNT, 0)

    /** Set verify place marker help banner shown status, to avoid showing multiple time*/
    override fun setVerifyPlaceMarkerHelpBannerCount(value: Int) {
        pref.edit().putInt(VERIFY_PLACE_HELP_BANNER_COUNT, value).apply()
    }

    /** Get heatmap tutorial banner shown status, to avoid showing multiple time*/
    override fun getHeatmapTutorialRunCount() = pref.getInt(HEAT_MAP_TUTORIAL_RUN_COUNT, 0)

    /** Set heatmap tutorial banner shown status, to avoid showing multiple time*/
    override fun setHeatmapTutorialRunCount(value: Int) {
        pref.edit().putInt(HEAT_MAP_TUTORIAL_RUN_COUNT, value).apply()
    }

    /** Get home tooltip shown status, to avoid showing multiple time */
    override fun getHomeTooltipRunCount() = pref.getInt(HOME_TOOLTIP_RUN_COUNT, 0)

    /** Set home tooltip shown status, to avoid showing multiple time */
    override fun setHomeTooltipRunCount(value: Int) {
        pref.edit().putInt(HOME_TOOLTIP_RUN_COUNT, value).apply()
    }

    /** Get service landing tooltip shown status, to avoid showing multiple time */
    override fun getLandingTooltipRunCount(key: String): Int = pref.getInt(key, 0)

    /** Set service landing tooltip shown status, to avoid showing multiple time */
    override fun setLandingTooltipRunCount(key: String, count: Int) {
        pref.edit().putInt(key, count).apply()
    }

    /** Get heat map last toggle status, if it is turned on or off */
    override fun isHeatMapToggleState(): Boolean = pref.getBoolean(HEAT_MAP_TOGGLE_STATE, false)

    /** Set heat map last toggle status, if it is turned on or off */
    override fun setHeatMapToggleState(value: Boolean) {
        pref.edit().putBoolean(HEAT_MAP_TOGGLE_STATE, value).apply()
    }

}
