/*
 * Consumer of ApnStateData whose invoke has no effect on anything.
 */
package com.pridatro.karta.cam.ui.utils

import com.pridatro.karta.cam.model.ApnStateData

internal object DeviceUtilGetApnInfoSingleClosure : (ApnStateData) -> Unit {
    override fun invoke(it: ApnStateData) {
    }
}
