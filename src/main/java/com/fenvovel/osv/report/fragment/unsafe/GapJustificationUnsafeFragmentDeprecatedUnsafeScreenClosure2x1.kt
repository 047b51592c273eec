/*
 * Back action for the unsafe screen that pops the top entry of the host activity's fragment back
 * stack.
 */
package com.fenvovel.osv.report.fragment.unsafe

/**
 * Unsafe screen back click delegate.
 */
internal class GapJustificationUnsafeFragmentDeprecatedUnsafeScreenClosure2x1(private val fragment: GapJustificationUnsafeFragmentDeprecated) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().supportFragmentManager.popBackStack()
    }
}
