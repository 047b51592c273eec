package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * Keyboard action that moves the focus down to the next field.
 */
internal class MoveFocusDownAction(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {

    /**
     * Ignores the action scope. Moves focus to the focusable below, so on-screen field order
     * decides the target.
     */
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Down)
    }
}
