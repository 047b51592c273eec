/*
 * Builds the gap-justification screen body as a callable object: a padded column that shows either
 * a header with a two-column grid of options from `data`, or a free-text field bound to
 * `fragment.otherText`, chosen by `otherClicked`. A send button sits below either view. The grid
 * content, the text field's Done action and the button's click handler are separate closure
 * classes. Each is handed the same `MutableState` objects (`selectedIndex`, `otherClicked`,
 * `enabled`), so any write made through them recomposes this screen. A launched effect tied to
 * `otherClicked` runs whenever the value flips.
 */
package com.fenvovel.osv.report.fragment.unsafe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.compose.CommonGapJustification
import com.fenvovel.osv.ui.compose.ComposeCommon

/**
 * Unsafe screen content class
 *
 * @param selectedIndex            Selected index for gap justification
 * @param data                     Gap justification options shown in the grid
 * @param otherClicked            Other click state that makes text field visible
 * @param focusRequester           Focus requester for text field (handle focus of text field)
 * @param focusManager           Focus manager to handle focus
 * @param fragment                  Unsafe fragment
 * @param enabled                  Boolean that allows sending report data
 */
internal class GapJustificationUnsafeFragmentUnsafeScreenClosure3(
    private val otherClicked: MutableState<Boolean>,
    private val focusRequester: FocusRequester, private val fragment: GapJustificationUnsafeFragment, private val enabled: MutableState<Boolean>
    , private val data: List<Int>, private val selectedIndex: MutableState<Int?>, private val focusManager: FocusManager
) {
    /**
     * Declared as an operator so an instance can be called like a composable lambda that receives
     * `PaddingValues`.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Fills the width and insets everything by 16dp on all sides.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart // Keeps the content at the top
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Reading `otherClicked.value` during composition subscribes this screen to it, so
                // flipping the flag swaps the header and grid for the text field.
                if (!otherClicked.value) {
                    CommonGapJustification.ComposeGapJustificationHeader()
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(32.dp)
                    )
                    // Two fixed columns fill row by row, so five entries in `data` give three rows
                    // with one cell in the last.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        content = GapJustificationUnsafeFragmentUnsafeScreenClosure3x1x1x1(
                            data, fragment,
                            selectedIndex, otherClicked, enabled
                        )
                    )
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(32.dp)
                    )
                } else {
                    // The field edits `fragment.otherText` directly, and the keyboard's Done
                    // action receives the same focus manager and states as the send button.
                    ComposeCommon.KVOutlinedTextField(
                        focusRequester = focusRequester,
                        state = fragment.otherText,
                        label = R.string.further_details,
                        keyboardActions = KeyboardActions(onDone = GapJustificationUnsafeFragmentUnsafeScreenClosure3x1x1x2(fragment, selectedIndex, focusManager, enabled, otherClicked)),
                    )
                }
                // `weight(1f)` claims the height the column leaves over, which pushes the send
                // button down below it.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
                // `isEnabled` reads `enabled.value` during composition, so the button re-renders
                // whenever that state changes.
                ComposeCommon.KartaViewButton(
                    textResId = R.string.send_report,
                    onClick = GapJustificationUnsafeFragmentUnsafeScreenClosure3x1x1x3(fragment, selectedIndex, focusManager, enabled, otherClicked),
                    isEnabled = enabled.value)
            }
        }
        // Keyed on `otherClicked.value`, so the effect is cancelled and restarted on each flip.
        // `remember` reuses the same block object across recompositions until `otherClicked` or
        // `focusRequester` changes.
        LaunchedEffect(otherClicked.value, block = remember(otherClicked, focusRequester) {
            GapJustificationUnsafeFragmentUnsafeScreenClosure3x2x1(otherClicked, focusRequester)
        })
    }
}
