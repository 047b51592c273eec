/*
 * Accepts a Throwable named e and performs no action with it.
 */
package com.pridatro.karta.cam.ui.utils

internal object DeviceUtilGetSettingsDataClosure4 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
