/*
 * Does the same send-then-reset steps as the keyboard action handler, but as a no-argument
 * callback: it sends the possibly null selected index, then passes the focus manager and shared
 * states to resetViewState.
 */
package com.fenvovel.osv.report.fragment.unsafe

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class GapJustificationUnsafeFragmentUnsafeScreenClosure3x1x1x3(private val fragment: GapJustificationUnsafeFragment, private val selectedIndex: MutableState<Int?>, private val focusManager: FocusManager, private val enabled: MutableState<Boolean>, private val otherClicked: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        fragment.sendUnsafe(selectedIndex.value)
        fragment.resetViewState(focusManager, selectedIndex, enabled, otherClicked)
    }
}
