package com.fenvovel.osv.ui.fragment.settings.kartacam.options

/**
 * Back action of the Wi-Fi settings toolbar: leaves the screen.
 */
internal class KartaCamSettingsWifiFragmentKartaCamWifiSettingViewClosure2x1x1x1(
    private val fragment: KartaCamSettingsWifiFragment
) : () -> Unit {
    /**
     * Pops the navigation graph or the fragment manager, whichever one opened this screen.
     */
    override fun invoke() {
        fragment.navigateBack()
    }
}
