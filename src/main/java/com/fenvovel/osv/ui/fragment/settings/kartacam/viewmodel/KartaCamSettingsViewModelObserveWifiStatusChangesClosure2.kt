/*
 * Logs the message of any error raised while observing Wi-Fi status changes and otherwise ignores
 * it.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel

import com.fenvovel.osv.utils.Log

internal object KartaCamSettingsViewModelObserveWifiStatusChangesClosure2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.d("KartaCamSettingsViewModel", "observeWifiStatusData. Message: ${e.message}")
    }
}
