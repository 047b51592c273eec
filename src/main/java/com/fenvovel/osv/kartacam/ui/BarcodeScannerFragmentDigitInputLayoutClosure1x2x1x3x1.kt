/*
 * Callback that requests focus for focusRequester1, which must already be attached through
 * Modifier.focusRequester.
 */
package com.fenvovel.osv.kartacam.ui

import androidx.compose.ui.focus.FocusRequester

internal class BarcodeScannerFragmentDigitInputLayoutClosure1x2x1x3x1(
    private val focusRequester1: FocusRequester
) : () -> Unit {
    override fun invoke() {
        focusRequester1.requestFocus()
    }
}
