/*
 * Lays out a scrollable column of five APN text fields followed by a configure button, each field
 * bound to a MutableState passed in by the caller. Typing writes straight into those states, and
 * the button's enabled check reads them again on each recomposition. The first four fields share
 * the Next keyboard options and action, while the password field ends the form with Done. Both
 * Done on the password field and the button click call the fragment's view model to configure the
 * APN.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.compose.ComposeCommon

/**
 * Content of the APN settings screen: the APN fields and the configure button.
 */
internal class ApnSettingsContent(
    private val scrollState: ScrollState,
    private val fragment: KartaCamSettingsApnFragment,
    private val name: MutableState<String>,
    private val onNextKeyboardOptions: KeyboardOptions,
    private val onNextKeyboardAction: KeyboardActions,
    private val focusRequester: FocusRequester,
    private val mcc: MutableState<String>,
    private val mnc: MutableState<String>,
    private val username: MutableState<String>,
    private val password: MutableState<String>,
    private val focusManager: FocusManager,
) {

    /**
     * Declared as an operator so the caller can render the screen by calling the instance like a
     * composable function.
     */
    @Composable
    operator fun invoke() {
        Column(
            Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .verticalScroll(scrollState),
            Arrangement.Top,
            Alignment.Start
        ) {
            // Only the name field gets the focus requester, so a focus request through it lands on
            // this field and not the others.
            fragment.ApnItemWithSymbol(
                text = name,
                placeholderResId = R.string.access_point_name,
                keyboardOptions = onNextKeyboardOptions,
                keyboardActions = onNextKeyboardAction,
                focusRequester = focusRequester
            )
            // MCC and MNC use the same item with a symbol as the name field, while username and
            // password use the plain item.
            fragment.ApnItemWithSymbol(
                text = mcc,
                placeholderResId = R.string.mcc,
                keyboardOptions = onNextKeyboardOptions,
                keyboardActions = onNextKeyboardAction
            )
            fragment.ApnItemWithSymbol(
                text = mnc,
                placeholderResId = R.string.mnc,
                keyboardOptions = onNextKeyboardOptions,
                keyboardActions = onNextKeyboardAction
            )
            fragment.ApnItem(
                text = username,
                placeholderResId = R.string.user_name,
                keyboardOptions = onNextKeyboardOptions,
                keyboardActions = onNextKeyboardAction
            )
            // Password swaps Next for Done, so pressing the key clears focus and then configures
            // the APN; this path does not check whether name, MCC or MNC are empty.
            fragment.ApnItem(
                text = password,
                placeholderResId = R.string.password,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                    fragment.apnViewModel.configureApn()
                })
            )
            Spacer(Modifier.height(16.dp))
            // The button is enabled only when name, MCC and MNC are all non-empty; username and
            // password may stay blank. Example: name "internet", MCC "" and any MNC give a
            // disabled button.
            ComposeCommon.KartaViewButton(
                textResId = R.string.configure_apn,
                isEnabled = mcc.value.isNotEmpty() && name.value.isNotEmpty() && mnc.value.isNotEmpty(),
                onClick = {
                    fragment.apnViewModel.configureApn()
                }
            )
        }
    }
}
