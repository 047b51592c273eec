/*
 * Adapts the fragment's back navigation into a plain () -> Unit value that can be handed over as a
 * callback.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

/**
 * Calls [KartaCamSettingsApnFragment.navigateBack] when invoked.
 */
internal class NavigateBackAction(
    private val fragment: KartaCamSettingsApnFragment
) : () -> Unit {

    override fun invoke() {
        fragment.navigateBack()
    }
}
