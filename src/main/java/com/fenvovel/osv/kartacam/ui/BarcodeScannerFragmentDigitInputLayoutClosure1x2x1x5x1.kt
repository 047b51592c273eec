/*
 * Each invocation asks Compose to focus the composable that focusRequester2 is attached to.
 */
package com.fenvovel.osv.kartacam.ui

import androidx.compose.ui.focus.FocusRequester

internal class BarcodeScannerFragmentDigitInputLayoutClosure1x2x1x5x1(
    private val focusRequester2: FocusRequester
) : () -> Unit {
    override fun invoke() {
        focusRequester2.requestFocus()
    }
}
