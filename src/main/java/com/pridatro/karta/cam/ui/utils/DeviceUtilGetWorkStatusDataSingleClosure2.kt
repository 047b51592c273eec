/*
 * Singleton callback accepting a non-null Throwable and doing nothing with it.
 */
package com.pridatro.karta.cam.ui.utils

internal object DeviceUtilGetWorkStatusDataSingleClosure2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // do nothing
    }
}
