package com.fenvovel.osv.ui.fragment.settings.kartacam

/**
 * Forwards the wifi toggle state from the options element to the settings view model.
 */
internal class KartaCamSettingsFragmentOptionsElementClosure1x1x1x1x1(
    private val fragment: KartaCamSettingsFragment
) : (Boolean) -> Unit {

    override fun invoke(isEnabled: Boolean) {
        // Each toggle change is passed straight to the view model, which holds the wifi state.
        fragment.settingsViewModel.switchWifiState(isEnabled)
    }
}
