package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import androidx.lifecycle.Observer

/**
 * Observer implementation that invokes a callback when data changes.
 */
internal class KartaCamSettingsWifiFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(t: Any?) = function(t)

    // Two adapters are equal when they wrap the same callback.
    override fun equals(other: Any?): Boolean =
        other is KartaCamSettingsWifiFragmentObserver && function == other.function

    /**
     * Hashes only the callback, so two wrappers that are equal also share a hash code.
     */
    override fun hashCode(): Int = function.hashCode()
}
