package com.fenvovel.osv.ui.fragment.settings.kartacam.options

/**
 * Navigates back from the KartaCam settings status screen.
 */
internal class KartaCamSettingsStatusFragmentKartaCamSettingsCameraViewClosure1x1(private val fragment: KartaCamSettingsStatusFragment) : () -> Unit {

    /**
     * Called with no arguments as a plain function value; it only asks the held fragment to go
     * back.
     */
    override fun invoke() {
        fragment.navigateBack()
    }
}
