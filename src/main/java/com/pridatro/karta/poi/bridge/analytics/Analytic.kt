/*
 * Declares the single-method contract for sending an analytics event somewhere.
 */
package com.pridatro.karta.poi.bridge.analytics

interface Analytic {
    fun track(analyticsEvent: AnalyticsEvent)
}
