/*
 * Classifies scan data: encryption from the capabilities string, active states from a status byte,
 * and band from frequency.
 */
package com.pridatro.karta.cam.ui.utils

import java.util.Locale

internal fun isEncryptedWifi(capabilities: String): Boolean {
    val traits = capabilities.toUpperCase(Locale.ROOT)
    return traits.contains("WPA") || traits.contains("WEP") || traits.contains("EAP")
}

internal fun isActiveWifiStatus(status: Byte?): Boolean {
    return if (status == null) {
        false
    } else {
        status == 3.toByte()
                || status == 5.toByte()
                || status == 4.toByte()
    }
}

/**
 * Anything above 3000 counts as 5 GHz, e.g. 2437 -> false and 5180 -> true.
 */
internal fun is5G(frequency: Int): Boolean {
    return frequency > WIFI_5G_THRESHOLD
}

const val WIFI_5G_THRESHOLD = 3000
