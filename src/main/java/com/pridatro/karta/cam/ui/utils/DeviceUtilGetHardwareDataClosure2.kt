/*
 * Throwable callback that ignores its argument and returns at once.
 */
package com.pridatro.karta.cam.ui.utils

internal object DeviceUtilGetHardwareDataClosure2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
