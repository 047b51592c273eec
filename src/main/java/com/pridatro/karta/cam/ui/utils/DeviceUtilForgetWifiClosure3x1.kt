/*
 * Forwards each message id it receives straight to the injected ErrorShow's showError and does
 * nothing else.
 */
package com.pridatro.karta.cam.ui.utils

import com.pridatro.karta.cam.ui.base.error.ErrorShow

internal class DeviceUtilForgetWifiClosure3x1(private val errorShow: ErrorShow) : (Int) -> Unit {
    override fun invoke(messageId: Int) {
        errorShow.showError(messageId)
    }
}
