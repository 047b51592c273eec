package com.fenvovel.osv.report.fragment.details

import com.fenvovel.osv.report.model.GapJustificationIssueItem

/**
 * Lambda implementation of Function1 as it needs a reference to a List to be created
 */
internal class ItemKeyLambda(private val key: (Int, key: GapJustificationIssueItem) -> Any, private val items: MutableList<GapJustificationIssueItem>) :
    Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // Passes the index and the item at that index to key; an index outside items throws.
        return key(index, items[index])
    }
}
