/*
 * Shows the unsafe-road reasons as outlined chips under a toolbar and turns the choice into the
 * report's note. The selected index and the enabled and other flags are remembered inside
 * UnsafeScreen, so they live only as long as that composition. The typed text is kept on the
 * fragment in otherText. The outside-tap handler and the content builder receive the focus manager
 * and these states, the same set that resetViewState takes. sendUnsafe writes the note into the
 * inherited gapParcelizedData and replaces this screen with road selection.
 */
package com.fenvovel.osv.report.fragment.unsafe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.fenvovel.osv.R
import com.fenvovel.osv.report.fragment.GapRoadSelectionFragment
import com.fenvovel.osv.report.fragment.base.GapJustificationBaseFragment
import com.fenvovel.osv.report.fragment.model.GapJustificationParcelizeData
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorBrand
import com.fenvovel.osv.ui.theme.ColorText
import com.fenvovel.osv.utils.ActivityUtils

/**
 * Gap report (v2) of an unsafe road: the user picks the reason, or types one for "other"; the
 * reason is the report's note and the roads are then selected on the map.
 */
class GapJustificationUnsafeFragment : GapJustificationBaseFragment() {

    /**
     * The typed "other" reason, kept on the fragment so it survives recomposition.
     */
    internal val otherText = mutableStateOf("")

    /**
     * The list index is the selection index; the last item is the free-text "other".
     */
    private val unsafeData = listOf(R.string.danger_zone, R.string.muddy_road, R.string.object_on_road, R.string.other)

    /**
     * No XML layout is inflated; the screen is a ComposeView on the fragment's context.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                UnsafeScreen(unsafeData)
            }
        }

    @Composable
    fun UnsafeScreen(data: List<Int>) {
        val focusManager = LocalFocusManager.current
        // remember keeps one FocusRequester for the composition, so focus requests keep targeting
        // the same node across recompositions.
        val focusRequester = remember { FocusRequester() }
        // null means no reason has been chosen yet, and sendUnsafe returns early on null.
        val selectedIndex = remember { mutableStateOf<Int?>(null) }
        // Both flags start false on first composition, and resetViewState sets them back to false.
        val enabled = remember { mutableStateOf(false) }
        val otherClicked = remember { mutableStateOf(false) }
        // With the Unit key the tap detector is installed once and never restarted. The states it
        // captures are the remembered objects, so it still sees their current values.
        Scaffold(modifier = Modifier.pointerInput(Unit) {
            detectTapGestures(onTap = GapJustificationUnsafeFragmentUnsafeScreenClosure1x1(this@GapJustificationUnsafeFragment, focusManager, selectedIndex, enabled, otherClicked))
        },
            topBar = {
                ComposeCommon.KVToolbarCompose(
                    iconResId = R.drawable.vector_back_black,
                    titleId = R.string.issue_report_explained_title,
                    onBackClick = GapJustificationUnsafeFragmentUnsafeScreenClosure2x1(this@GapJustificationUnsafeFragment))
            },
            backgroundColor = ColorBackground.PRIMARY.value,
            content = { padding ->
                GapJustificationUnsafeFragmentUnsafeScreenClosure3(otherClicked, focusRequester, this, enabled, data, selectedIndex, focusManager)(padding)
            })
    }

    /**
     * Each chip reports only its own index through onClick; the caller decides what selecting it
     * means.
     */
    @Composable
    fun ItemView(index: Int, selected: Boolean, titleId: Int, onClick: (Int) -> Unit) {
        // A minimum size of 1 dp overrides the button's default minimum, so the 40 dp height and
        // zero padding set the chip's size. A selected chip gets the light violet background; the
        // others stay transparent.
        OutlinedButton(
            onClick = { onClick(index) },
            modifier = Modifier
                .height(40.dp)
                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            shape = RoundedCornerShape(48.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = if (selected) ColorBrand.LIGHT_VIOLET.value else Color.Transparent,
                contentColor = ColorText.PRIMARY.value
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
            content = { GapJustificationUnsafeFragmentItemViewClosure2(titleId, 0)(this) }
        )
    }

    /**
     * Keeps the chosen reason (or the typed one for "other") as the report's note and goes on to
     * select the roads. Nothing happens without a selection.
     */
    internal fun sendUnsafe(selected: Int?) {
        // Guards against both a missing choice and an index outside unsafeData, such as 4 or -1
        // with four reasons.
        if (selected == null || selected !in unsafeData.indices) {
            return
        }
        // Example: index 3 equals lastIndex, so the note is the typed otherText, while index 1
        // gives the localized muddy_road string.
        val reason = if (selected == unsafeData.lastIndex) otherText.value else getString(unsafeData[selected])
        // Only an empty string becomes null, as when other is chosen with nothing typed.
        // Whitespace-only text is kept as the note.
        gapParcelizedData.gapNote = reason.ifEmpty { null }
        // The same gapParcelizedData object, now carrying the note, is handed to road selection,
        // which replaces this screen in the container.
        ActivityUtils.replaceFragment(requireActivity().supportFragmentManager, GapRoadSelectionFragment.newInstance(gapParcelizedData),
            R.id.layout_activity_recording_extra, true, "javaClass")
    }

    /**
     * Clears the selection, the focus and the flags of the screen.
     */
    internal fun resetViewState(focusManager: FocusManager, selectedIndex: MutableState<Int?>, enabled: MutableState<Boolean>, otherClicked: MutableState<Boolean>) {
        // otherText is not cleared here, so the typed text is still there if other is picked
        // again.
        focusManager.clearFocus()
        selectedIndex.value = null
        enabled.value = false
        otherClicked.value = false
    }

    companion object {
        @JvmStatic
        fun newInstance(gapParcelizeData: GapJustificationParcelizeData): GapJustificationUnsafeFragment =
            GapJustificationUnsafeFragment().apply {
                // The gap data goes into the arguments bundle, which Android keeps and restores
                // when it recreates the fragment.
                arguments = getNewInstanceBundle(gapParcelizeData)
            }
    }
}
