/*
 * Wraps a map fragment as a two-argument function that, when invoked, builds and shows the
 * Bluetooth rationale dialog for it, passing the required flag and action through.
 */
package com.fenvovel.osv.map.jarvis

import com.fenvovel.osv.ui.fragment.settings.BluetoothRationaleDialogFragment

/**
 * Shows the Bluetooth rationale dialog for the given [fragment].
 */
internal class MapFragmentJarvisOnCreateViewClosure1x4x1(private val fragment: MapFragmentJarvis<*, *>) : (@ParameterName("required") Boolean, @ParameterName("action") () -> Unit) -> Unit {

    override fun invoke(required: Boolean, action: () -> Unit) {
        // requireContext throws if the fragment is not attached, so this must only be invoked
        // while attached.
        BluetoothRationaleDialogFragment.getDialog(fragment.requireContext(), required, action).show()
    }
}
