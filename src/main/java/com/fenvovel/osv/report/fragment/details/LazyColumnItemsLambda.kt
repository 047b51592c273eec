package com.fenvovel.osv.report.fragment.details

import androidx.compose.foundation.lazy.LazyListScope

import com.fenvovel.osv.report.model.GapJustificationIssueItem

/**
 * Lambda implementation of Function1 as it needs a reference to list and fragment to be created.
 */
internal class LazyColumnItemsLambda(private val items: MutableList<GapJustificationIssueItem>, private val fragment: GapJustificationDetailsFragment) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // The same list is passed twice, so the divider bound always matches the rows shown.
        val itemContent = ItemContentLambda(items, fragment, items)
        // A null key makes rows keyed by position.
        lazyColumn.items(
            count = items.size,
            key = null,
            itemContent = { index -> itemContent.invoke(this, index) },
            contentType = ItemTypeLambda(items)
        )
    }
}
