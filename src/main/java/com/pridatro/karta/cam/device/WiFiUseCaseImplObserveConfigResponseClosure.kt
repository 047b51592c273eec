/*
 * Checks a Wi-Fi configuration response by its first status byte. It returns normally only for
 * zero and throws ConfigureWifiException for anything else.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.exception.ConfigureWifiException

internal object WiFiUseCaseImplObserveConfigResponseClosure : (ByteArray) -> Unit {

    override operator fun invoke(bytes: ByteArray) {
        // An empty response has no status byte, so it is rejected with error -1 before bytes[0] is
        // read.
        if (bytes.isEmpty()) {
            throw ConfigureWifiException(
                message = "This command is invalid.",
                error = -1,
                kartaCamErrorCode = 10025
            )
        }

        // first byte is the response status
        when (bytes[0]) {
            // Statuses 0x81 and 0x82 share code 10018 with the fallback but carry their own length
            // messages.
            0x81.toByte() -> {
                throw ConfigureWifiException(
                    message = "Length of SSID should be no more than 32.",
                    error = 0x81.toByte(),
                    kartaCamErrorCode = 10018
                )
            }
            0x82.toByte() -> {
                throw ConfigureWifiException(
                    message = "Length of password should be no more than 64.",
                    error = 0x82.toByte(),
                    kartaCamErrorCode = 10018
                )
            }
            // Zero is the success status, so the call simply returns.
            0.toByte() -> {
                // do nothing
            }
            else -> {
                // Any other status is reported as its raw signed byte, so 0x90 appears as -112 in
                // the message.
                throw ConfigureWifiException(
                    message = "When configure Wi-Fi, adding or starting wifi failed. error=${bytes[0]}",
                    error = bytes[0],
                    kartaCamErrorCode = 10018
                )
            }
        }

    }

}
