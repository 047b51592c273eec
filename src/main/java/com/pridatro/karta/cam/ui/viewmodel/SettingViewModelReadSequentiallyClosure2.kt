/*
 * Empty error consumer for the subject that drives the sequential reads.
 */
package com.pridatro.karta.cam.ui.viewmodel

import io.reactivex.functions.Consumer

internal object SettingViewModelReadSequentiallyClosure2 : Consumer<Throwable> {
    override fun accept(t: Throwable?) {}
}
