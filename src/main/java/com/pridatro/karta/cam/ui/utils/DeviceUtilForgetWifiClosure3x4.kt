/*
 * Error callback that first shows the fixed forget-wifi error string through ErrorShow, then
 * passes the same Throwable to errorHandler, so the message is shown even if errorHandler throws.
 */
package com.pridatro.karta.cam.ui.utils

import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.base.error.ErrorShow

internal class DeviceUtilForgetWifiClosure3x4(
    private val errorShow: ErrorShow,
    private val errorHandler: (Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        errorShow.showError(R.string.error_forget_wifi)
        errorHandler(e)
    }
}
