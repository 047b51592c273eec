/*
 * Adapter that runs the wrapped click action each time it is invoked.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

internal class KartaCamSettingsWifiFragmentWifiItemViewClosure1x1x1(
    private val clickAction: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        clickAction()
    }
}
