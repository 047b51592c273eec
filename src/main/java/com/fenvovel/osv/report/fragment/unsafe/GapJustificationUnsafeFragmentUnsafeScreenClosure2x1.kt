/*
 * Back callback that pops the host activity's fragment back stack.
 */
package com.fenvovel.osv.report.fragment.unsafe

internal class GapJustificationUnsafeFragmentUnsafeScreenClosure2x1(private val fragment: GapJustificationUnsafeFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().supportFragmentManager.popBackStack()
    }

}
