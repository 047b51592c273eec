package com.fenvovel.osv.kartacam.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/** Moves focus to the first digit field once the input layout is launched. */
internal class BarcodeScannerFragmentDigitInputLayoutClosure1x1x1(
    private val focusRequester1: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is never used; the only work is the single focus request.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester1.requestFocus()
    }
}
