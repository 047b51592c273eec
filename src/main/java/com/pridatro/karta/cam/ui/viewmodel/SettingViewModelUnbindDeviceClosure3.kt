/*
 * Empty completion action for unbindDevice; its work runs in doOnComplete.
 */
package com.pridatro.karta.cam.ui.viewmodel

import io.reactivex.functions.Action

internal object SettingViewModelUnbindDeviceClosure3 : Action {
    override fun run() {
    }
}
