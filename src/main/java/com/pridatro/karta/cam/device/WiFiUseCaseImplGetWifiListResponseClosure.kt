/*
 * Accepts a Wi-Fi list response whenever it holds at least one byte.
 */
package com.pridatro.karta.cam.device

internal object WiFiUseCaseImplGetWifiListResponseClosure: (ByteArray) -> Boolean {
    override operator fun invoke(bytes: ByteArray): Boolean {
        return bytes.isNotEmpty()
    }
}
