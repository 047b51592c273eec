/*
 * Empty error consumer for unbindDevice; errors are shown in doOnError.
 */
package com.pridatro.karta.cam.ui.viewmodel

import io.reactivex.functions.Consumer

internal object SettingViewModelUnbindDeviceClosure4 : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
