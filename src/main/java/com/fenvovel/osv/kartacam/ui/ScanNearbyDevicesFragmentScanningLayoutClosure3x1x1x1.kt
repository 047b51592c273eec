/*
 * Forwards a no-argument click callback to the fragment's openManuallyConnectionScreen.
 */
package com.fenvovel.osv.kartacam.ui

import kotlin.jvm.functions.Function0

internal class ScanNearbyDevicesFragmentScanningLayoutClosure3x1x1x1(
        private val fragment: ScanNearbyDevicesFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.openManuallyConnectionScreen()
    }
}
