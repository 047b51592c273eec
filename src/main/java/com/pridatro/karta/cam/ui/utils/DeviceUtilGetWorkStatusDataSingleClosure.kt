/*
 * Singleton callback that receives a non-null WorkStatusData value and leaves it unused.
 */
package com.pridatro.karta.cam.ui.utils

import com.pridatro.karta.cam.model.WorkStatusData

internal object DeviceUtilGetWorkStatusDataSingleClosure : (WorkStatusData) -> Unit {
    override fun invoke(it: WorkStatusData) {
        // do nothing
    }
}
