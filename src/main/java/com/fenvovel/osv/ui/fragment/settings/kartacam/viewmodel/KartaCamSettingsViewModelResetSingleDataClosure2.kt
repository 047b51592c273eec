/*
 * Logs failures of the single-camera connection stream from resetSingleData; nothing resubscribes,
 * and that stream ends after its error.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel

import com.fenvovel.osv.utils.Log

internal object KartaCamSettingsViewModelResetSingleDataClosure2 : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    Log.d(
      "KartaCamSettingsViewModel",
      "observeConnectionState. Status: error. Message: ${e.message}"
    )
  }
}
