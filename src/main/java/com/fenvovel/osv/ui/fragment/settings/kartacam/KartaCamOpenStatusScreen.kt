/*
 * Click handler that opens the camera status screen. It builds the argument bundle by hand, where
 * the APN and imagery handlers use getUseKeyManagerBundle.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import android.os.Bundle
import com.fenvovel.osv.R
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.KartaCamSettingsStatusFragment

internal class KartaCamOpenStatusScreen(private val fragment: KartaCamSettingsFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.apply {
            openScreen(
                R.id.action_kartaCamSettingsFragment_to_kartaCamSettingsStatusFragment,
                KartaCamSettingsStatusFragment(),
                KartaCamSettingsStatusFragment.TAG,
                Bundle().apply {
                    // The bundle carries the useFragmentManager flag and the view model's camera
                    // status under KEY_STATUS_DATA. The status is read when the tap happens, not
                    // when the handler is built.
                    putBoolean("use_fragment_manager", useFragmentManager)
                    putParcelable(
                        KartaCamSettingsStatusFragment.KEY_STATUS_DATA,
                        settingsViewModel.getCameraStatusData()
                    )
                }
            )
        }
    }
}
