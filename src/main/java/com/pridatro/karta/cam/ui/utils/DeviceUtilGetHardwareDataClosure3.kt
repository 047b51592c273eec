/*
 * HardwareData callback with an empty body, so data is never read.
 */
package com.pridatro.karta.cam.ui.utils

import com.pridatro.karta.cam.model.HardwareData

internal object DeviceUtilGetHardwareDataClosure3 : (HardwareData) -> Unit {
    override fun invoke(data: HardwareData) {
    }
}
