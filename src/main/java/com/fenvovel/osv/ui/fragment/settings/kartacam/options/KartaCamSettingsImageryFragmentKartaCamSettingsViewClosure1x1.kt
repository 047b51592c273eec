/*
 * Wraps the fragment's navigateBack as a no-argument function, so invoking it navigates back.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

internal class KartaCamSettingsImageryFragmentKartaCamSettingsViewClosure1x1(private val fragment: KartaCamSettingsImageryFragment) : () -> Unit {

    override fun invoke() {
        fragment.navigateBack()
    }
}
