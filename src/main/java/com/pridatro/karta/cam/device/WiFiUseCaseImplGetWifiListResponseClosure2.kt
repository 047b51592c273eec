package com.pridatro.karta.cam.device

/**
 * True only when the first byte marks the list as complete.
 */
internal object WiFiUseCaseImplGetWifiListResponseClosure2: (ByteArray) -> Boolean {
    /**
     * Throws on an empty array, so callers must check emptiness first.
     */
    override operator fun invoke(bytes: ByteArray): Boolean {
        // first byte is the list flag
        return bytes[0] == WIFI_LIST_FLAG_COMPLETE
    }
}
