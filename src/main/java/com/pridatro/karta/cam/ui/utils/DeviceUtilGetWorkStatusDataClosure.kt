/*
 * Singleton callback that takes a WorkStatusData value and has no effect.
 */
package com.pridatro.karta.cam.ui.utils

import com.pridatro.karta.cam.model.WorkStatusData

internal object DeviceUtilGetWorkStatusDataClosure : (WorkStatusData) -> Unit {
    override fun invoke(it: WorkStatusData) {
        // do nothing
    }
}
