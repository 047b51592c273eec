/*
 * Click handler shaped as a Function0, so it can be passed straight to clickable's onClick. Each
 * tap opens the APN screen through the fragment's openScreen.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.KartaCamSettingsApnFragment

internal class KartaCamOpenApnScreen(private val fragment: KartaCamSettingsFragment) :
    Function0<Unit> {
    override fun invoke() {
        // Each tap builds a new KartaCamSettingsApnFragment and passes it to openScreen with its
        // action id, its TAG and a bundle from getUseKeyManagerBundle.
        fragment.openScreen(
            R.id.action_kartaCamSettingsFragment_to_kartaCamSettingsApnFragment,
            KartaCamSettingsApnFragment(),
            KartaCamSettingsApnFragment.TAG,
            fragment.getUseKeyManagerBundle(fragment.useFragmentManager),
        )
    }
}
