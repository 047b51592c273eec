/*
 * Holds an analytics event, which is its name plus optional key-value parameters.
 */
package com.pridatro.karta.poi.bridge.analytics

data class AnalyticsEvent(val name: String, val params: Map<String, Any>? = null)
