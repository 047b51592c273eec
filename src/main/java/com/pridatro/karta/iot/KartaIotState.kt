package com.pridatro.karta.iot

/**
 * Connection state of a [KartaIotDevice]: no link, link being set up, BLE link up, and BLE link up
 * with both encryption keys exchanged.
 */
enum class KartaIotState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED_BLE,
    CONNECTED_SECURE
}
