/*
 * Send action for the unsafe screen that forwards directly to the fragment's sendUnsafe.
 */
package com.fenvovel.osv.report.fragment.unsafe

/**
 * Unsafe screen send action.
 */
internal class GapJustificationUnsafeFragmentDeprecatedUnsafeScreenClosure3x1x1x2(private val fragment: GapJustificationUnsafeFragmentDeprecated) : () -> Unit {

    override fun invoke() {
        fragment.sendUnsafe()
    }

}
