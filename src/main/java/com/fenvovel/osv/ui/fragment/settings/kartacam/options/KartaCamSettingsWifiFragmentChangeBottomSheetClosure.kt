/*
 * Suspending callback, run in a coroutine scope, that expands the fragment's bottom sheet when
 * open is true and collapses it otherwise.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.focus.FocusManager

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class KartaCamSettingsWifiFragmentChangeBottomSheetClosure(
    private val open: Boolean,
    private val fragment: KartaCamSettingsWifiFragment,
    private val focusManager: FocusManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (open.not()) {
            // On closing, the view model's reset and the focus clear run before collapse()
            // suspends, so they happen before the sheet animates away.
            fragment.wifiViewModel.resetBotomStates()
            focusManager.clearFocus()
            fragment.bottomSheetScaffoldState.bottomSheetState.collapse()
        } else {
            fragment.bottomSheetScaffoldState.bottomSheetState.expand()
        }
    }
}
