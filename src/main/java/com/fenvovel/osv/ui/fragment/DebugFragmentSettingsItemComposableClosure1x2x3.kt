/*
 * A single stateless instance that serves as an empty () -> Unit handler.
 */
package com.fenvovel.osv.ui.fragment

internal object DebugFragmentSettingsItemComposableClosure1x2x3 : () -> Unit {
    override fun invoke() {
        // no op
    }
}
