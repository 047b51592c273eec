/*
 * Draws a report form as a composable: a two-column grid built from data, an optional free-text
 * field and a send button, with error banners and a progress indicator layered over them in one
 * Box. Shared MutableState flags decide what shows. otherTextFieldFocus removes the grid,
 * otherClicked adds the text field, and enabled gates the button. Writes to these states from
 * elsewhere recompose this screen.
 */
package com.fenvovel.osv.report.fragment.unsafe

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.custom.CircularIndeterminateProgressBar

internal class GapJustificationUnsafeFragmentDeprecatedUnsafeScreenClosure3(
    private val loading: Boolean,
    private val deprecated: GapJustificationUnsafeFragmentDeprecated,
    private val otherTextFieldFocus: MutableState<Boolean>,
    private val focusRequester: FocusRequester,
    private val focusManager: FocusManager,
    private val data: List<Int>,
    private val otherClicked: MutableState<Boolean>,
    private val enabled: MutableState<Boolean>
) {

    @Composable
    @OptIn(ExperimentalFoundationApi::class)
    operator fun invoke(padding: PaddingValues) {
        // Box stacks its children in order, so the banners and the progress bar are drawn over the
        // form column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            // The form stays laid out but invisible while loading
            Column(modifier = Modifier.fillMaxWidth().alpha(if (loading) 0.0f else 1.0f)) {
                // While the free-text field has focus, the grid and its spacer leave the
                // composition, which frees vertical space for the field.
                if (!otherTextFieldFocus.value) {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        content = GapJustificationUnsafeFragmentDeprecatedUnsafeScreenClosure3x1x1x1(data, deprecated, otherClicked, enabled)
                    )
                    // Keeps a fixed 32dp gap between the grid and whatever follows it.
                    Spacer(modifier = Modifier.fillMaxWidth().height(32.dp))
                }
                if (otherClicked.value) {
                    deprecated.OtherText(
                        focusRequester,
                        focusManager,
                        otherTextFieldFocus,
                        deprecated.otherText
                    )
                }
                // weight(1.0f) takes all leftover column height, so the button sits at the bottom
                // of the column.
                Spacer(modifier = Modifier.fillMaxWidth().weight(1.0f))
                // isEnabled reads enabled.value here, so the button's state follows that shared
                // state on recomposition.
                ComposeCommon.KartaViewButton(
                    textResId = R.string.send_report,
                    isEnabled = enabled.value,
                    onClick = GapJustificationUnsafeFragmentDeprecatedUnsafeScreenClosure3x1x1x2(deprecated)
                )
            }
            // Both banners come after the column in the Box, so when shown they overlay the form.
            ComposeCommon.BannerView(deprecated.reportIssueViewModel.isLocationError(), R.string.location_failure_banner_message)
            ComposeCommon.BannerView(deprecated.reportIssueViewModel.isInternetError(), R.string.internet_failure_banner_message)
            // matchParentSize fills the Box without changing its measured size, and loading here
            // matches the alpha-0 column.
            CircularIndeterminateProgressBar(
                Modifier.matchParentSize(),
                Arrangement.Center,
                Alignment.CenterVertically,
                loading
            )
        }
    }
}
