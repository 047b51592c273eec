/*
 * After a successful camera disconnect, shows a short confirmation toast in the fragment's context
 * and then navigates the fragment back.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import android.widget.Toast

import com.fenvovel.osv.R

class KartaCamDisconnectSuccessAction(private val fragment: KartaCamSettingsFragment) : () -> Unit {

  override operator fun invoke() {
    Toast.makeText(fragment.requireContext(), R.string.kartacam_disconnected_successful, Toast.LENGTH_SHORT).show()
    fragment.navigateBack()
  }
}
