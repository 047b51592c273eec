/*
 * Singleton callback receiving a non-null Throwable and discarding it silently.
 */
package com.pridatro.karta.cam.ui.utils

internal object DeviceUtilObserveConnectStateClosure2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        //do nothing...
    }
}
