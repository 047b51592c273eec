/*
 * Moves focus to the node tied to focusRequester3 whenever this no-argument action is invoked.
 */
package com.fenvovel.osv.kartacam.ui

import androidx.compose.ui.focus.FocusRequester

internal class BarcodeScannerFragmentDigitInputLayoutClosure1x2x1x4x1(
    private val focusRequester3: FocusRequester
) : () -> Unit {
    override fun invoke() {
        focusRequester3.requestFocus()
    }
}
