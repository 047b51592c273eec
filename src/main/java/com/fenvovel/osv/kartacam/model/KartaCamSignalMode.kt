/*
 * Ways the camera can connect: WiFi, cellular generations or unknown.
 */
package com.fenvovel.osv.kartacam.model

enum class KartaCamSignalMode {
    WIFI, NETWORK_4G, NETWORK_3G, NETWORK_2G, UNKNOWN
}
