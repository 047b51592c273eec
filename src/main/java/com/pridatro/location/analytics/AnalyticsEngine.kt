/*
 * Sink for EventInfo events; LocationKitFactory accepts one optionally, defaulting null.
 */
package com.pridatro.location.analytics

interface AnalyticsEngine {

    fun track(eventInfo: EventInfo)

}
