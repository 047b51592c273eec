package com.fenvovel.osv.ui.compose

/**
 * No Device Found Layout action. Do nothing.
 */
internal object ComposeCommonNoDeviceFoundLayoutClosure : () -> Unit {
    /**
     * Intentionally empty no-op, used where an action is required but nothing should happen.
     */
    override fun invoke() {
    }
}
