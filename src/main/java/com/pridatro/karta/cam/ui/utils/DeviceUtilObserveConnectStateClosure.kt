/*
 * Singleton callback that takes a KartaCamState value and ignores it.
 */
package com.pridatro.karta.cam.ui.utils

import com.pridatro.karta.cam.device.KartaCamState

internal object DeviceUtilObserveConnectStateClosure : (KartaCamState) -> Unit {
    override fun invoke(it: KartaCamState) {
        //do nothing...
    }
}
