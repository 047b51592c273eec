/*
 * Tap callback that ignores where the tap landed and passes the fragment's focus manager and the
 * three shared screen states to resetViewState, so every tap position is handled the same way.
 */
package com.fenvovel.osv.report.fragment.unsafe

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

internal class GapJustificationUnsafeFragmentUnsafeScreenClosure1x1(private val fragment: GapJustificationUnsafeFragment, private val focusManager: FocusManager, private val selectedIndex: MutableState<Int?>, private val enabled: MutableState<Boolean>, private val otherClicked: MutableState<Boolean>) :
    (
        Offset
) -> Unit {
    override fun invoke(offset: Offset) {
        fragment.resetViewState(focusManager, selectedIndex, enabled, otherClicked)
    }

}
