/*
 * Singleton callback that takes a possibly null Throwable and ignores it.
 */
package com.pridatro.karta.cam.ui.utils

internal object DeviceUtilGetWorkStatusDataClosure4 : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // do nothing
    }
}
