/*
 * A single stateless instance that takes a Boolean and ignores it.
 */
package com.fenvovel.osv.ui.fragment

internal object DebugFragmentSettingsItemComposableClosure1x2x4 : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {}
}
