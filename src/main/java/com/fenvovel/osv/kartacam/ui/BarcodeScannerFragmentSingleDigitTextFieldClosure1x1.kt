/*
 * Handles raw key events for a single-digit field. When the delete key is released, it empties the
 * shared digit and calls the backspace callback, then consumes the event.
 */
package com.fenvovel.osv.kartacam.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode

/**
 * KeyEvent handler that clears the digit and notifies on a backspace key-up.
 */
internal class BarcodeScannerFragmentSingleDigitTextFieldClosure1x1(
    private val digit: MutableState<String>,
    private val onBackspace: () -> Unit
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Acting only on key-up makes one press trigger a single clear, and down events fall
        // through.
        if (event.type == KeyEventType.KeyUp) {
            val keyCode = event.key.nativeKeyCode
            if (keyCode == android.view.KeyEvent.KEYCODE_DEL) {
                digit.value = ""
                onBackspace()
                return true
            }
        }
        // Any other key is left for the field's normal handling.
        return false
    }
}
