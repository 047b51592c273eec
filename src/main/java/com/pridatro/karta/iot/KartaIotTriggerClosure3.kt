/*
 * True when there is no device, or it is disconnected without a user request; the emitted value is
 * ignored.
 */
package com.pridatro.karta.iot

internal class KartaIotTriggerClosure3(private val device: KartaIotDevice?) : (Long) -> Boolean {
    override fun invoke(it: Long): Boolean {
        return device == null || (device.kartaIotState == KartaIotState.DISCONNECTED && !device.userDisconnect)
    }
}
