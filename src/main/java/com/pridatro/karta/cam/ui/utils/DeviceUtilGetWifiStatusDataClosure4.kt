/*
 * Singleton callback taking a possibly null Throwable and ignoring it.
 */
package com.pridatro.karta.cam.ui.utils

internal object DeviceUtilGetWifiStatusDataClosure4 : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // do nothing
    }
}
