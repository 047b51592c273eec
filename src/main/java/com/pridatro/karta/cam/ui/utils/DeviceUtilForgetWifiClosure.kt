/*
 * No-argument callback that does nothing when invoked.
 */
package com.pridatro.karta.cam.ui.utils

internal object DeviceUtilForgetWifiClosure : () -> Unit {
    override fun invoke() {
    }
}
