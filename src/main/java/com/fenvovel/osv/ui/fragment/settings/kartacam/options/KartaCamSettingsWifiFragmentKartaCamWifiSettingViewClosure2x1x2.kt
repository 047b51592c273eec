package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/**
 * Tap handler of the overlay over the list while the sheet is open: a tap closes the sheet.
 */
internal class KartaCamSettingsWifiFragmentKartaCamWifiSettingViewClosure2x1x2(
    private val focusManager: FocusManager,
    private val fragment: KartaCamSettingsWifiFragment,
    private val coroutineScope: CoroutineScope
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Suspends while the pointer input is active, and each tap closes the sheet through a new
        // coroutine in the stored scope.
        scope.detectTapGestures(onTap = {
            fragment.changeBottomSheet(coroutineScope, false, focusManager)
        })
    }
}
