/*
 * Fills the unsafe screen grid with one item per entry of data. A click stores the chosen index in
 * the fragment's selectedIndex and updates two shared states: whether the last entry is chosen,
 * and whether sending is enabled.
 */
package com.fenvovel.osv.report.fragment.unsafe

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState

/**
 * Content generation for unsafe screen grid content.
 */
internal class GapJustificationUnsafeFragmentDeprecatedUnsafeScreenClosure3x1x1x1(private val data: List<Int>,
                                                                                 private val fragment: GapJustificationUnsafeFragmentDeprecated,
                                                                                 private val otherClickedDelegate: MutableState<Boolean>,
                                                                                 private val enabledDelegate: MutableState<Boolean>) : (LazyGridScope) -> Unit {

    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        lazyVerticalGrid.items(data.size) { index ->
            fragment.ItemView(index, fragment.selectedIndex.value == index, data[index]) {
                fragment.selectedIndex.value = it
                // For example, with four entries, clicking index 3 sets this to true, and clicking
                // 0, 1 or 2 sets it to false.
                otherClickedDelegate.value = fragment.selectedIndex.value == data.lastIndex
                enabledDelegate.value = true
            }
        }
    }

}
