/*
 * Handles the keyboard done action of the other-text field by clearing focus and then asking the
 * fragment to send the unsafe report.
 */
package com.fenvovel.osv.report.fragment.unsafe

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/**
 * On done action for unsafe other text.
 */
internal class GapJustificationUnsafeFragmentDeprecatedOtherTextClosure2(private val focusManager: FocusManager,
                                                                        private val fragment: GapJustificationUnsafeFragmentDeprecated) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
        // This runs after focus is cleared, so the field has lost focus before sending starts.
        fragment.sendUnsafe()
    }

}
