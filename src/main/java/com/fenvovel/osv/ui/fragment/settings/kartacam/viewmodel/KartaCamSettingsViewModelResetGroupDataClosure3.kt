/*
 * Logs failures of the group connection stream from resetGroupData; nothing resubscribes, and the
 * stream ends after its error.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel

import com.fenvovel.osv.utils.Log

internal object KartaCamSettingsViewModelResetGroupDataClosure3 : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    Log.d(
      "KartaCamSettingsViewModel",
      "observeGroupConnectionState. Status: error. Message: ${e.message}"
    )
  }
}
