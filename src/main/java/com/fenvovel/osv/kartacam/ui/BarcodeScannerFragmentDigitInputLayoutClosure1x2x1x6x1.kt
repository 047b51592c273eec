/*
 * No-argument action that hands focus to the element registered with focusRequester4 on every
 * call.
 */
package com.fenvovel.osv.kartacam.ui

import androidx.compose.ui.focus.FocusRequester

internal class BarcodeScannerFragmentDigitInputLayoutClosure1x2x1x6x1(
    private val focusRequester4: FocusRequester
) : () -> Unit {
    override fun invoke() {
        focusRequester4.requestFocus()
    }
}
