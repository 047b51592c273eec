package com.fenvovel.osv.report.fragment.note

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenvovel.osv.R
import com.fenvovel.osv.report.fragment.GapRoadSelectionFragment
import com.fenvovel.osv.report.fragment.base.GapJustificationBaseFragment
import com.fenvovel.osv.report.fragment.model.GapJustificationParcelizeData
import com.fenvovel.osv.ui.compose.CommonGapJustification
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorBrand
import com.fenvovel.osv.utils.ActivityUtils

/**
 * Fragment for initializing the callbacks and data for the gap justification view.
 */
class GapJustificationNoteFragment : GapJustificationBaseFragment() {

    companion object {

        /**
         * Static instantiation of the Fragment.
         * @return the fragment object
         */
        @JvmStatic
        fun newInstance(gapParcelizeData: GapJustificationParcelizeData) =
            GapJustificationNoteFragment().apply {
                // The gap data travels in the arguments bundle rather than a constructor
                // parameter, because the framework restores arguments when it recreates the
                // fragment.
                arguments = getNewInstanceBundle(gapParcelizeData)
            }
    }

    /**
     * This value is used for storing the note for the currently selected gap.
     */
    private val note: MutableState<String> = mutableStateOf("")

    /**
     * Function that is used to inflate the root view for the current fragment.
     * @param inflater the inflater for the view.
     * @param container the parent for the fragment
     * @param savedInstanceState the bundle with the data if the fragment is destroyed/recreated
     * @return the AndroidView that is showing the data with the combination of scaffold and
     *  compose.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // The note state is a fragment field rather than a remembered value, so the typed text
            // outlives recompositions and a rebuilt ComposeView for as long as this fragment
            // instance exists.
            setContent {
                NoteScreen()
            }
        }

    /**
     * Composable function that is used to draw the Note view for the gap justification view.
     */
    @Composable
    private fun NoteScreen() {
        // The same focus manager serves both the tap handler and the keyboard Done action.
        val focusManager = LocalFocusManager.current
        // Create a FocusRequester for the TextField.
        val textFieldFocusRequester = remember { FocusRequester() }

        // The gesture detector is keyed on Unit, so recomposition does not restart it.
        Scaffold(modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Tapping anywhere outside the text field clears its focus, which is the only way
                // besides the keyboard's Done action to leave the field.
                detectTapGestures(onTap = {
                    // Clear the focus when user clicks outside the text field.
                    focusManager.clearFocus()
                })
            },
            topBar = {
                ComposeCommon.KVToolbarCompose(
                    iconResId = R.drawable.vector_back_black,
                    titleId = R.string.issue_report_explained_title,
                    itemsRight = arrayListOf(ComposeCommon.KVToolbarItemText(
                        text = stringResource(id = R.string.skip_label),
                        color = ColorBrand.KARTAVIEW_VIOLET.value,
                        onClick = { skipClick() })),
                    onBackClick = { backClick() }
                )
            },
            backgroundColor = ColorBackground.PRIMARY.value,
            content = {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // Draw the header.
                    CommonGapJustification.ComposeGapJustificationHeader()
                    // Draw the space.
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(32.dp))
                    // Draw the editable note text.
                    ComposeCommon.KVOutlinedTextField(
                        label = R.string.further_details,
                        focusRequester = textFieldFocusRequester,
                        state = note,
                        keyboardActions = KeyboardActions(onDone = { keyboardDone(focusManager) }))
                    // Draw the space.
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f))
                    // Draw the draw road button.
                    ComposeCommon.KartaViewButton(
                        textResId = R.string.draw_road,
                        isEnabled = note.value.isNotEmpty(),
                        onClick = { goToRoadsDrawing() })
                }
            })
    }

    /**
     * Skips the note: the skip is logged and the roads are selected without a note.
     */
    private fun skipClick() {
        GapJustificationNoteFragmentNoteScreenClosure2x1x1(this).invoke()
    }

    /**
     * Leaves the note screen.
     */
    private fun backClick() {
        GapJustificationNoteFragmentNoteScreenClosure2x2x1(this).invoke()
    }

    /**
     * The keyboard's Done goes on to the roads, then hides the keyboard.
     */
    private fun keyboardDone(focusManager: FocusManager) {
        goToRoadsDrawing()
        focusManager.clearFocus()
    }

    /**
     * Function that is used to go to roads drawing screen when the "Draw road" button is clicked.
     */
    internal fun goToRoadsDrawing() {
        // The Draw road button is enabled only while the note is non-empty, so this normally
        // stores the typed text; an empty note would be stored as null rather than as an empty
        // string.
        gapParcelizedData.gapNote = note.value.ifEmpty { null }
        // The note is assigned above before the data is handed to the next fragment, so the road
        // selection screen receives it.
        ActivityUtils.replaceFragment(requireActivity().supportFragmentManager, GapRoadSelectionFragment.newInstance(gapParcelizedData), R.id.layout_activity_recording_extra, true, "javaClass")
    }
}
