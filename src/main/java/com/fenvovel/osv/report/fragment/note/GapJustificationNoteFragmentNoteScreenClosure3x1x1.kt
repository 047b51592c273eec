/*
 * Keyboard action handler that ignores its scope, sends the fragment on to road drawing, then
 * clears focus.
 */
package com.fenvovel.osv.report.fragment.note

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class GapJustificationNoteFragmentNoteScreenClosure3x1x1(
  private val fragment: GapJustificationNoteFragment,
  private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {

  override fun invoke(keyboardActionScope: KeyboardActionScope) {
    fragment.goToRoadsDrawing()
    // Dropping focus releases the text field, which usually hides the soft keyboard.
    focusManager.clearFocus()
  }
}
