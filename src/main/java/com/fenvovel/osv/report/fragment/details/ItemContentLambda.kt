package com.fenvovel.osv.report.fragment.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.fenvovel.osv.R
import com.fenvovel.osv.report.model.GapJustificationIssueItem

/**
 * Composable content of a list item, as it needs a reference to a list, fragment and items to be created.
 * Every item except the last one is followed by a divider.
 */
internal class ItemContentLambda(
    private val items: MutableList<GapJustificationIssueItem>,
    private val fragment: GapJustificationDetailsFragment,
    private val itemsInlined: List<GapJustificationIssueItem>
) {
    @Composable
    fun invoke(lazyListScope: LazyItemScope, index: Int) {
        val item = items[index]
        fragment.GapJustificationItem(item)
        // Dividers go only between rows: with three items, indices 0 and 1 get one and index 2
        // does not. The bound comes from itemsInlined, so it must track items.
        if (index < itemsInlined.lastIndex) {
            Divider(modifier = Modifier.fillMaxWidth(), color = colorResource(R.color.kc_grey_light))
        }
    }
}
