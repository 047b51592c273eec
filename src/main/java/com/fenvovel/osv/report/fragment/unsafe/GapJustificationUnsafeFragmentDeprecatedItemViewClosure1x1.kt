package com.fenvovel.osv.report.fragment.unsafe

/**
 * on click action for unsafe list item.
 */
internal class GapJustificationUnsafeFragmentDeprecatedItemViewClosure1x1(private val onClick: (Int) -> Unit,
                                                                         private val index: Int) : () -> Unit {
    /**
     * Passes the index captured at construction, so each list item reports its own position when
     * clicked.
     */
    override fun invoke() {
        onClick(index)
    }
}
