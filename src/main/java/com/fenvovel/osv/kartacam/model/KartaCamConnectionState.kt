/*
 * The three states of the camera connection, from disconnected to connected.
 */
package com.fenvovel.osv.kartacam.model

enum class KartaCamConnectionState {
    DISCONNECTED, CONNECTING, CONNECTED
}
