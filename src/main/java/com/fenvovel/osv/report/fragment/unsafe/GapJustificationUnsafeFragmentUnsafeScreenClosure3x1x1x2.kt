/*
 * Keyboard action handler that submits the selected index through sendUnsafe and then passes the
 * focus manager and shared states to resetViewState.
 */
package com.fenvovel.osv.report.fragment.unsafe

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class GapJustificationUnsafeFragmentUnsafeScreenClosure3x1x1x2(private val fragment: GapJustificationUnsafeFragment, private val selectedIndex: MutableState<Int?>, private val focusManager: FocusManager, private val enabled: MutableState<Boolean>, private val otherClicked: MutableState<Boolean>) : (KeyboardActionScope) -> Unit {
    /**
     * Reads the selection before the reset so the chosen index is the one sent. It is null if
     * nothing was picked.
     */
    override fun invoke(actionScope: KeyboardActionScope) {
        fragment.sendUnsafe(selectedIndex.value)
        fragment.resetViewState(focusManager, selectedIndex, enabled, otherClicked)
    }

}
