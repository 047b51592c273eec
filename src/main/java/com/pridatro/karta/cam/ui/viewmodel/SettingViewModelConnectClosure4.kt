/*
 * Empty success consumer for connect(); success is handled in its doOnSuccess step.
 */
package com.pridatro.karta.cam.ui.viewmodel

import com.pridatro.karta.cam.device.KartaCamDevice

import io.reactivex.functions.Consumer

internal object SettingViewModelConnectClosure4 : Consumer<KartaCamDevice> {
    override fun accept(device: KartaCamDevice?) {
    }
}
