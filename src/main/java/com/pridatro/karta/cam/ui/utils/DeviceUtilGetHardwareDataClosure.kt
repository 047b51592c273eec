/*
 * Receives HardwareData and returns without reading or storing it.
 */
package com.pridatro.karta.cam.ui.utils

import com.pridatro.karta.cam.model.HardwareData

internal object DeviceUtilGetHardwareDataClosure : (HardwareData) -> Unit {
    override fun invoke(it: HardwareData) {
    }
}
