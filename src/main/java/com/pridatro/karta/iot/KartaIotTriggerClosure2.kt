/*
 * True only for a present device whose disconnect was user-requested; the emitted value is
 * ignored.
 */
package com.pridatro.karta.iot

internal class KartaIotTriggerClosure2(private val device: KartaIotDevice?) : (Long) -> Boolean {
    override fun invoke(it: Long): Boolean {
        return device != null && device.userDisconnect
    }
}
