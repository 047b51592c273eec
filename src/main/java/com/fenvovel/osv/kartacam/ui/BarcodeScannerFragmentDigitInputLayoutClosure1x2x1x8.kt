package com.fenvovel.osv.kartacam.ui

/** Action that does nothing. */
internal object BarcodeScannerFragmentDigitInputLayoutClosure1x2x1x8 : () -> Unit {
    /**
     * Empty body, so invoking it has no effect and returns immediately.
     */
    override fun invoke() {}
}
