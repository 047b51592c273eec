package com.fenvovel.osv.report.fragment.details

import com.fenvovel.osv.report.model.GapJustificationIssueItem

/**
 * Lambda implementation of Function1 as it needs a reference to a List to be created
 */
internal class ItemTypeLambda(private val items: MutableList<GapJustificationIssueItem>) : Function1<Int, Any?> {
    /**
     * Every index yields null, so all rows share one content type.
     */
    override fun invoke(idx: Int): Any? {
        val item = items[idx]
        return null
    }
}
