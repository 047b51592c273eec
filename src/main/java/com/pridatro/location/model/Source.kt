/*
 * Kinds of origin that a Location reading can report in its source field.
 */
package com.pridatro.location.model

enum class Source {
    GPS,
    NETWORK,
    FUSED,
    PASSIVE,
    MOCK,
    CACHE,
    DS_WIFI,
    NONE
}
