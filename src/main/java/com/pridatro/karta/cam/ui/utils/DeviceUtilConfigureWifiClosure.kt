/*
 * Int message-id callback whose invoke ignores its argument and has no effect.
 */
package com.pridatro.karta.cam.ui.utils

internal object DeviceUtilConfigureWifiClosure : (Int) -> Unit {
    override fun invoke(messageId: Int) {
    }
}
