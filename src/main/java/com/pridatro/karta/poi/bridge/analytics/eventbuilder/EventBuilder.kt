/*
 * Assembles an AnalyticsEvent from a state, an event name and parameters; put keeps the first
 * value given for each key.
 */
package com.pridatro.karta.poi.bridge.analytics.eventbuilder

import com.pridatro.karta.poi.bridge.analytics.AnalyticsEvent

class EventBuilder(val state: String,
                   val event: String,
                   val type: EventType? = EventType.BUSINESS) {

    private val params = linkedMapOf<String, Any>()

    /**
     * These two keys are set first, so put cannot replace them, though putAll can.
     */
    init {
        put(STATE_NAME, state)
        put(IS_NATIVE, true)
    }

    fun put(param: String, value: Any) {
        if (!params.containsKey(param)) {
            params[param] = value
        }
    }

    fun putAll(params: Map<String, Any>) = this.params.putAll(params)

    fun build(): AnalyticsEvent {
        // A null type uses the name unchanged; BUSINESS with "search" gives "leanplum.search".
        val eventName = when (type) {
            EventType.BUSINESS -> convertToBusinessEvent(event)
            else -> event
        }
        return AnalyticsEvent(eventName, params)
    }

    private fun convertToBusinessEvent(eventName: String) =
            String.format(BUSINESS_EVENT_PREFIX_FORMAT, eventName)

    companion object {
        private const val BUSINESS_EVENT_PREFIX_FORMAT = "leanplum.%s"
        const val IS_NATIVE = "IS_NATIVE"
        const val STATE_NAME = "STATE_NAME"
    }
}
