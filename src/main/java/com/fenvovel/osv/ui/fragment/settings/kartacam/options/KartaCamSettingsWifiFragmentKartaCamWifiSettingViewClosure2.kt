/*
 * Composable body of the Wi-Fi settings screen's bottom-sheet scaffold. One full-screen Surface
 * stacks three layers: a column with a back toolbar and a lazy list of the Wi-Fi items in
 * dataState, then a full-screen loading spinner driven by isLoading, then a touch-catching overlay
 * while the bottom sheet is expanded. Back clicks, list content and overlay touches are handled by
 * separate closure classes. Those closures share the fragment, coroutine scope and focus manager
 * passed in here. Because isLoading and dataState are Compose state, changes to them recompose
 * this content.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.custom.CircularIndeterminateProgressBar
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel.KCamWifiItem
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorSheets

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class KartaCamSettingsWifiFragmentKartaCamWifiSettingViewClosure2(
    private val isLoading: MutableState<Boolean>, private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val wifiFragment: KartaCamSettingsWifiFragment, private val dataState: MutableState<List<KCamWifiItem>>,
    private val coroutineScope: CoroutineScope, private val focusManagerState: FocusManager
) {
    /**
     * Called as the scaffold body. Reading isLoading.value and the sheet's isExpanded here makes
     * recomposition follow both values.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        Surface(modifier = Modifier.fillMaxSize(), color = ColorSheets.PRIMARY.value) {
            Column(modifier = Modifier
                .fillMaxSize(), content = {
                ComposeCommon.KVToolbarCompose(iconResId = R.drawable.vector_back_black,
                    onBackClick = KartaCamSettingsWifiFragmentKartaCamWifiSettingViewClosure2x1x1x1(wifiFragment),
                    titleId = R.string.wifi
                )
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    content = KartaCamSettingsWifiFragmentKartaCamWifiSettingViewClosure2x1x1x2(dataState, wifiFragment, coroutineScope, focusManagerState)
                )
            })
            // Drawn after the column inside the same Surface, so it sits above the list. isVisible
            // decides whether it shows.
            CircularIndeterminateProgressBar(modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                isVisible = isLoading.value,
                backgroundColor = ColorBackground.PRIMARY.value
            )
            // Overlay shown on top of the content while the bottom sheet is expanded
            if (bottomSheetScaffoldState.bottomSheetState.isExpanded) {
                // pointerInput keyed on Unit installs its handler once and keeps it across
                // recompositions. The handler closure gets the focus manager, fragment and scope,
                // and the empty content leaves only the overlay colour.
                Surface(modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit,
                        KartaCamSettingsWifiFragmentKartaCamWifiSettingViewClosure2x1x2(focusManagerState, wifiFragment, coroutineScope)
                    ), color = ColorSheets.OVERLAY.value,
                    content = {}
                )
            }
        }
    }
}
