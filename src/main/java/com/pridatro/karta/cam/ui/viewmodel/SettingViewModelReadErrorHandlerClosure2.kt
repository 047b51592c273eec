/*
 * Empty error consumer for the retry timer subscription.
 */
package com.pridatro.karta.cam.ui.viewmodel

import io.reactivex.functions.Consumer

internal object SettingViewModelReadErrorHandlerClosure2 : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
