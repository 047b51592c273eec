/*
 * Maps a Throwable to a message resource id through getCommandExceptionMsgId, passing
 * R.string.error_wifi_connected along with it, then hands that id to errorHandler.
 */
package com.pridatro.karta.cam.ui.utils

import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.base.error.getCommandExceptionMsgId

internal class DeviceUtilConfigureWifiClosure2x1(private val errorHandler: (Int) -> Unit) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        errorHandler(getCommandExceptionMsgId(e, R.string.error_wifi_connected))
    }
}
