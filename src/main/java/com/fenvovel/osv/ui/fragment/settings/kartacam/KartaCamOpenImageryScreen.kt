/*
 * Click handler for the imagery cell, shaped as a Function0 so clickable can take it as onClick.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.KartaCamSettingsImageryFragment

internal class KartaCamOpenImageryScreen(private val fragment: KartaCamSettingsFragment) :
    Function0<Unit> {
    override fun invoke() {
        // Each tap builds a new KartaCamSettingsImageryFragment and passes it to openScreen with
        // its action id, its TAG and a bundle from getUseKeyManagerBundle.
        fragment.openScreen(
            R.id.action_kartaCamSettingsFragment_to_kartaCamSettingsImageryFragment,
            KartaCamSettingsImageryFragment(),
            KartaCamSettingsImageryFragment.TAG,
            fragment.getUseKeyManagerBundle(fragment.useFragmentManager),
        )
    }
}
