package com.pridatro.karta.poi.util

/**
 * Get/Set shared preference values
 */
interface KartaPoiSharedPreferences {

    /** Get sdk start run count, increases each time when sdk launches */
    fun getRunCount(): Int

    /** Set sdk start run count, increases each time when sdk launches */
    fun setRunCount(value: Int)

    /** Get missing place tooltip shown status, to avoid showing multiple time */
    fun getMissingPlaceTooltipRunCount(): Int

    /** Set missing place tooltip shown status, to avoid showing multiple time */
    fun setMissingPlaceTooltipRunCount(value: Int)

    /** Get verify place marker help banner shown status, to avoid showing multiple time*/
    fun getVerifyPlaceMarkerHelpBannerCount(): Int

    /** Set verify place marker help banner shown status, to avoid showing multiple time*/
    fun setVerifyPlaceMarkerHelpBannerCount(value: Int)

    /** Get heatmap tutorial banner shown status, to avoid showing multiple time*/
    fun getHeatmapTutorialRunCount(): Int

    /** Set heatmap tutorial banner shown status, to avoid showing multiple time*/
    fun setHeatmapTutorialRunCount(value: Int)

    /** Get home tooltip shown status, to avoid showing multiple time */
    fun getHomeTooltipRunCount(): Int

    /** Set home tooltip shown status, to avoid showing multiple time */
    fun setHomeTooltipRunCount(value: Int)

    /** Get service landing tooltip shown status, to avoid showing multiple time */
    fun getLandingTooltipRunCount(key: String): Int

    /** Set service landing tooltip shown status, to avoid showing multiple time */
    fun setLandingTooltipRunCount(key: String, count: Int)

    /** Get heat map last toggle status, if it is turned on or off */
    fun isHeatMapToggleState(): Boolean

    /** Set heat map last toggle status, if it is turned on or off */
    fun setHeatMapToggleState(value: Boolean)
}
