/*
 * Singleton callback accepting a non-null Throwable and leaving it unhandled.
 */
package com.pridatro.karta.cam.ui.utils

internal object DeviceUtilObserveWorkStatusDataClosure2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        //do nothing...
    }
}
