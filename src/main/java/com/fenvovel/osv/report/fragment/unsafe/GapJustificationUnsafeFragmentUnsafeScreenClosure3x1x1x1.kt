/*
 * Fills a lazy grid with one item per entry in data and updates the shared selection states when
 * an item is picked.
 */
package com.fenvovel.osv.report.fragment.unsafe

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState

internal class GapJustificationUnsafeFragmentUnsafeScreenClosure3x1x1x1(private val data: List<Int>, private val fragment: GapJustificationUnsafeFragment, private val selectedIndex: MutableState<Int?>, private val otherClicked: MutableState<Boolean>, private val enabled: MutableState<Boolean>) : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        gridScope.items(data.size) { position ->
            val isSelected: Boolean = selectedIndex.value != null && selectedIndex.value == position
            fragment.ItemView(position, isSelected, data[position]) { pos ->
                selectedIndex.value = pos
                // Only the last position sets otherClicked. With five entries, picking 4 sets it
                // and picking 0 to 3 clears it.
                otherClicked.value = selectedIndex.value == data.lastIndex
                enabled.value = true
            }
        }
    }
}
