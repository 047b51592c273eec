package com.pridatro.location.analytics

/**
 * Only the name is required; state, payloadParams and type have defaults, and type falls back to QEM.
 */
data class EventInfo(
    val name: String,
    val state: String? = null,
    val payloadParams: Map<String, Any>? = null,
    val type: EventType? = EventType.QEM
)
