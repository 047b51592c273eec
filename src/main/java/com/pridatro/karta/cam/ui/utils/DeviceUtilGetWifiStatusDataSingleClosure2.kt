/*
 * Singleton callback that accepts a non-null Throwable and leaves it unhandled.
 */
package com.pridatro.karta.cam.ui.utils

internal object DeviceUtilGetWifiStatusDataSingleClosure2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // do nothing
    }
}
