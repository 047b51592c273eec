/*
 * Presents a screen where the user picks a reason of the unsafe kind for a reported gap, or types
 * their own, and sends it through the shared view model. onCreateView hosts UnsafeScreen in a
 * ComposeView. The screen lays out a toolbar and a content block built by a separate closure,
 * which receives the choice list, the focus state and the loader flag. The selected position lives
 * in selectedIndex from the base class and the typed text lives in otherText. sendUnsafe reads
 * both when the user submits or when the base class asks for a retry, and only then does getString
 * turn a chosen resource id into message text.
 */
package com.fenvovel.osv.report.fragment.unsafe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.fenvovel.osv.R
import com.fenvovel.osv.report.fragment.base.GapJustificationBaseFragmentDeprecated
import com.fenvovel.osv.report.model.GapJustificationType
import com.fenvovel.osv.report.viewmodel.GapJustificationViewModelDeprecated
import com.fenvovel.osv.report.viewmodel.GapJustificationViewModelInterfaceDeprecated
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorBrand
import com.fenvovel.osv.ui.theme.ColorText
import com.fenvovel.osv.ui.theme.KartaViewTheme

/**
 * Report issue fragment class used to provide report reason of type Unsafe.
 */
@Deprecated(message = "Use GapJustificationUseFragment")
class GapJustificationUnsafeFragmentDeprecated : GapJustificationBaseFragmentDeprecated() {

    /**
     * Free text for the last choice. It is held on the fragment, not remembered in composition, so
     * sendUnsafe can read it outside Compose and it keeps its value across recompositions of this
     * fragment instance.
     */
    internal val otherText = mutableStateOf("")

    /**
     * String resource ids in display order. The last entry is the "other" choice, and sendUnsafe
     * relies on that position (index 3 here) to switch to the typed text, so new reasons must go
     * before it.
     */
    private val unsafeData =
            listOf(R.string.danger_zone, R.string.muddy_road, R.string.object_on_road, R.string.other)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView is returned directly instead of an inflated layout, and its content is the
        // same UnsafeScreen used by the preview, given this fragment's view model.
        val context = requireContext()
        val view = ComposeView(context)
        view.setContent {
            UnsafeScreen(data = unsafeData, viewModel = reportIssueViewModel)
        }
        return view
    }

    /**
     * isVisible, requestFocus, the field's focus flag and its requester are remembered, so they
     * survive recomposition but start fresh whenever the view is rebuilt. The loader flag is read
     * from the view model on each recomposition.
     */
    @Composable
    fun UnsafeScreen(
        data: List<Int>,
        viewModel: GapJustificationViewModelInterfaceDeprecated,
    ) {
        val isVisible = remember { mutableStateOf(false) }
        val requestFocus = remember { mutableStateOf(false) }
        val isLoaderActive = viewModel.isLoaderVisible().value
        val focusManager = LocalFocusManager.current
        val otherEditTextFocused =
                remember { mutableStateOf(false) }
        val otherFocusRequester =
                remember { FocusRequester() }
        // The pointer handler and the content closure receive the same focusManager, requester and
        // state holders, so the content block and the LaunchedEffect below work on shared objects.
        Scaffold(modifier = Modifier.pointerInput(Unit, GapJustificationUnsafeFragmentDeprecatedUnsafeScreenClosure(focusManager)),
            topBar = {
                ComposeCommon.KVToolbarCompose(
                    iconResId = R.drawable.vector_back_black,
                    titleId = R.string.issue_report_explained_title,
                    onBackClick = GapJustificationUnsafeFragmentDeprecatedUnsafeScreenClosure2x1(
                        this@GapJustificationUnsafeFragmentDeprecated
                    )
                )
            },
            backgroundColor = ColorBackground.PRIMARY.value,
            content = { padding -> GapJustificationUnsafeFragmentDeprecatedUnsafeScreenClosure3(isLoaderActive, this,
                otherEditTextFocused, otherFocusRequester, focusManager, data, requestFocus, isVisible
            )(padding) }
        )
        // Because the effect is keyed on requestFocus.value, it is cancelled and relaunched each
        // time that flag changes. The block is remembered against the two state objects, so a
        // recomposition with an unchanged key reuses it.
        LaunchedEffect(
            key1 = requestFocus.value,
            block = remember(requestFocus, otherFocusRequester) {
                GapJustificationUnsafeFragmentDeprecatedUnsafeScreenClosure4x1(otherFocusRequester, requestFocus)
            }
        )
    }

    /**
     * A single-line field bound to the passed-in text state. Each edit goes through a remembered
     * handler holding that state, focus changes are written into isFocused, and the Done key runs
     * a handler given the focus manager and this fragment.
     */
    @Composable
    fun OtherText(
        focusRequester: FocusRequester,
        focusManager: FocusManager,
        isFocused: MutableState<Boolean>,
        otherText: MutableState<String>
    ) {
        OutlinedTextField(
            value = otherText.value,
            onValueChange = remember(otherText) { GapJustificationUnsafeFragmentDeprecatedOtherTextClosure3x1(otherText) },
            modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged(remember(isFocused) { GapJustificationUnsafeFragmentDeprecatedOtherTextClosure1x1(isFocused) }),
            textStyle = MaterialTheme.typography.body1,
            placeholder = {
                OtherTextPlaceholder()
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = GapJustificationUnsafeFragmentDeprecatedOtherTextClosure2(
                    focusManager,
                    this@GapJustificationUnsafeFragmentDeprecated
                )
            ),
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = ColorText.PRIMARY.value,
                focusedBorderColor = ColorBrand.KARTAVIEW_VIOLET.value,
                placeholderColor = ColorText.INACTIVE.value
            )
        )
    }

    /**
     * Placeholder of the "other" text field.
     */
    @Composable
    fun OtherTextPlaceholder() {
        GapJustificationUnsafeFragmentDeprecatedContent.furtherDetailsPlaceholder()
    }

    /**
     * A pill-shaped button, 40 dp tall, for one reason. The remembered handler captures index, so
     * onClick receives that item's position. A selected item gets a light violet fill and the
     * others stay transparent, while zero content padding and a 1 dp minimum size leave the sizing
     * to the label.
     */
    @Composable
    fun ItemView(index: Int, selected: Boolean, titleID: Int, onClick: (Int) -> Unit) {
        OutlinedButton(
            onClick = remember(onClick, index) { GapJustificationUnsafeFragmentDeprecatedItemViewClosure1x1(onClick, index) },
            Modifier
                    .height(40.dp)
                    .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            enabled = true,
            shape = RoundedCornerShape(48.dp),

            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = if (selected) ColorBrand.LIGHT_VIOLET.value else Color.Transparent,
                contentColor = ColorText.PRIMARY.value
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
            content = { GapJustificationUnsafeFragmentDeprecatedItemViewClosure2(titleID)(this) }
        )
    }

    /**
     * Renders the screen inside the app theme, using the view model's preview instance in place of
     * the fragment's own.
     */
    @Composable
    fun previewReportBottomSheet() {
        KartaViewTheme {
            UnsafeScreen(
                data = unsafeData,
                viewModel = GapJustificationViewModelDeprecated.previewViewModelDeprecated
            )
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments, so every field starts from its default,
         * including an empty otherText.
         */
        @JvmStatic
        fun newInstance(): GapJustificationUnsafeFragmentDeprecated {
            return GapJustificationUnsafeFragmentDeprecated()
        }
    }

    /**
     * Sends again with the current selection and typed text, so a retry after an error resubmits
     * what the user last chose.
     */
    override fun onRetryCallback() {
        sendUnsafe()
    }

    /**
     * resetStateViews runs first so the base class's state views are reset before a new request
     * starts. selectedIndex must be within 0..3, since any other value throws from the list
     * lookup.
     */
    internal fun sendUnsafe() {
        resetStateViews()
        // Example: selectedIndex 3 equals lastIndex, so the message is otherText as typed,
        // possibly empty. selectedIndex 1 resolves muddy_road through getString, so the message is
        // localized text, not a resource id.
        val message = if (selectedIndex.value == unsafeData.lastIndex)
            otherText.value
        else
            getString(unsafeData[selectedIndex.value])
        // Submits under the UNSAFE type. The trailing lambda is the error callback and the one
        // before it is the success callback, and both go to base-class handlers.
        reportIssueViewModel.submitGapJustification(GapJustificationType.UNSAFE.type,
            requireContext(),
            message,
            { onSubmitIssueSuccess() }) { onSubmitIssueError() }
    }
}
