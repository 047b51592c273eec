/*
 * Empty error consumer for connect(); failures are handled in doOnError.
 */
package com.pridatro.karta.cam.ui.viewmodel

import io.reactivex.functions.Consumer

internal object SettingViewModelConnectClosure5 : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
