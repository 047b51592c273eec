/*
 * Event kinds; only BUSINESS makes EventBuilder add a prefix to the event name.
 */
package com.pridatro.karta.poi.bridge.analytics.eventbuilder

enum class EventType {
    BUSINESS,
    QEM
}
