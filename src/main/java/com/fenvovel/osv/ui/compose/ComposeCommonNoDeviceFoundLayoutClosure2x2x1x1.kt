package com.fenvovel.osv.ui.compose

/**
 * No Device Found Layout click action. Invoke 'onClick' action.
 */
internal class ComposeCommonNoDeviceFoundLayoutClosure2x2x1x1(
    private val onClick: () -> Unit
) : () -> Unit {
    /**
     * Forwards the click to the supplied callback without any extra handling.
     */
    override fun invoke() {
        onClick.invoke()
    }
}
