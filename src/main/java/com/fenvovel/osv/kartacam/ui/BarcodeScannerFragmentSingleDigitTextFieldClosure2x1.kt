/*
 * Keyboard-action callback that ignores its scope and just calls onNext.
 */
package com.fenvovel.osv.kartacam.ui

import androidx.compose.foundation.text.KeyboardActionScope

internal class BarcodeScannerFragmentSingleDigitTextFieldClosure2x1(private val onNext: () -> Unit) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        onNext()
    }
}
