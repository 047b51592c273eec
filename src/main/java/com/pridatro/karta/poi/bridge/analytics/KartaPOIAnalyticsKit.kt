/*
 * Declares another single-method contract for tracking an AnalyticsEvent.
 */
package com.pridatro.karta.poi.bridge.analytics

interface KartaPOIAnalyticsKit {
    fun track(kartaPOIAnalyticsEvent: AnalyticsEvent)
}
