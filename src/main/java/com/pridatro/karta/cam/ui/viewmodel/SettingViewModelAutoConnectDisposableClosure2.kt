/*
 * Error consumer for the auto-reconnect subscription; it logs the failure under the
 * SettingViewModel tag and does nothing else.
 */
package com.pridatro.karta.cam.ui.viewmodel

import com.pridatro.karta.cam.utils.Logger

import io.reactivex.functions.Consumer

internal class SettingViewModelAutoConnectDisposableClosure2 constructor(
        private val logger: Logger
) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        logger.e("SettingViewModel", "auto connect failed $t")
    }
}
