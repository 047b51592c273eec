/*
 * An APN state carrying a status byte and its configuration data, where APN_STATUS_CONFIGURED
 * names the value 0.
 */
package com.pridatro.karta.cam.model

internal data class WithApnState(
    val status: Byte,
    val configurationData: ApnConfigurationData
) : ApnStateData(status) {
    companion object {
        const val APN_STATUS_CONFIGURED = 0x00.toByte()
    }
}
