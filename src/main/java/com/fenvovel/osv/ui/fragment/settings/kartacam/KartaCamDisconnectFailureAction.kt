/*
 * When a camera disconnect fails, shows a short generic error toast in the fragment's context.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import android.widget.Toast

import com.fenvovel.osv.R

class KartaCamDisconnectFailureAction(private val fragment: KartaCamSettingsFragment) : () -> Unit {

  override operator fun invoke() {
    Toast.makeText(fragment.requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
  }

}
