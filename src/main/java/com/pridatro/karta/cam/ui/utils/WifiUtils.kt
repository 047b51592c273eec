package com.pridatro.karta.cam.ui.utils

import java.util.Locale

/**
 * Takes the capabilities text of a scan result; matching is case-insensitive.
 */
internal fun String.isEncryptedWifi(): Boolean {
    val traits = this.toUpperCase(Locale.ROOT)
    return traits.contains("WPA") || traits.contains("WEP") || traits.contains("EAP")
}

internal fun Byte?.isActiveWifiStatus(): Boolean {
    return if (this == null) {
        false
    } else {
        // Only statuses 3, 4 and 5 count as active; null counts as inactive.
        this == 3.toByte()
                || this == 5.toByte()
                || this == 4.toByte()
    }
}

/**
 * Takes a frequency in MHz; 2412 is false and 5180 is true.
 */
internal fun Int.is5G(): Boolean {
    return this > WIFI_5G_THRESHOLD
}

const val WIFI_5G_THRESHOLD = 3000
