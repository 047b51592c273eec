/*
 * Singleton callback that accepts a possibly null WorkStatusData and ignores it.
 */
package com.pridatro.karta.cam.ui.utils

import com.pridatro.karta.cam.model.WorkStatusData

internal object DeviceUtilGetWorkStatusDataClosure3 : (WorkStatusData?) -> Unit {
    override fun invoke(data: WorkStatusData?) {
        // do nothing
    }
}
