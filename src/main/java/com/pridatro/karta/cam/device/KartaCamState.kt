/*
 * Connection stages of a camera; stopLiveView branches on CONNECTED_SECURE.
 */
package com.pridatro.karta.cam.device

enum class KartaCamState {
    DISCONNECTED, CONNECTING, CONNECTED_BLE, CONNECTED_SECURE
}
