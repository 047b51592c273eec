/*
 * Checks an open/close Wi-Fi response by its first status byte. It returns only on zero and
 * otherwise throws OpenCloseWifiException with a code matched to the status.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.exception.OpenCloseWifiException

internal object WiFiUseCaseImplObserveEnableResponseClosure: (ByteArray) -> Unit {

    override operator fun invoke(bytes: ByteArray) {
        // Empty responses are rejected with error -1 and code 10025 before bytes[0] is read.
        if (bytes.isEmpty()) {
            throw OpenCloseWifiException(
                message = "This command is invalid",
                error = -1,
                kartaCamErrorCode = 10025
            )
        }

        // first byte is the response status
        when (bytes[0]) {
            // Zero means success, and nothing further is done.
            0.toByte() -> {
                // do nothing

            }
            // Matched against the shared PAYLOAD_NO_WIFI_CONFIG constant, which is also reported
            // as the error byte.
            PAYLOAD_NO_WIFI_CONFIG -> {
                throw OpenCloseWifiException(
                    message = "No Wi-Fi Configuration",
                    error = PAYLOAD_NO_WIFI_CONFIG,
                    kartaCamErrorCode = 10017
                )
            }
            // Status 0x89 gets its own code, 10023, and the live-view message.
            0x89.toByte() -> {
                throw OpenCloseWifiException(
                    message = "The device is in live view mode.",
                    error = 0x89.toByte(),
                    kartaCamErrorCode = 10023
                )
            }
            else -> {
                // other unknown error
                throw OpenCloseWifiException(
                    message = "Open/Close Wi-Fi Failed, error=${bytes[0]}",
                    error = bytes[0],
                    kartaCamErrorCode = 10018
                )
            }
        }
    }
}
