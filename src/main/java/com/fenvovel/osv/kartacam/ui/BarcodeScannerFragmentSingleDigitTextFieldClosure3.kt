/*
 * Value-change handler for a single-digit field. While enabled, it stores the fragment's
 * getLastDigit result for the new text and calls onNext once that result is non-empty.
 */
package com.fenvovel.osv.kartacam.ui

import androidx.compose.runtime.MutableState

internal class BarcodeScannerFragmentSingleDigitTextFieldClosure3(
    private val enabled: Boolean,
    private val fragment: BarcodeScannerFragment,
    private val digit: MutableState<String>,
    private val onNext: () -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        // When disabled, the new text is dropped and the digit keeps its previous value.
        if (enabled) {
            // Keep only the last entered digit; advance once there is one
            digit.value = with(fragment) { value.getLastDigit() }
            if (digit.value.isNotEmpty()) {
                onNext()
            }
        }
    }

}
