/*
 * Event category; EventInfo defaults to QEM when none is given.
 */
package com.pridatro.location.analytics

enum class EventType {
    BUSINESS,
    QEM
}
