/*
 * Builds the bottom-sheet content as a composable lambda whose layout depends on the addNetwork
 * flag: when it is set, a network-name field comes before the password field, and otherwise only
 * the password field appears. The text, flag and focus state arrive from the caller as
 * MutableState and FocusRequester objects, so the fragment and this content read and write the
 * same values. Pressing Done in the password field passes the current name, password and flag to
 * configureWifi and then closes the sheet. Focus is requested only once the sheet reports that it
 * is expanded.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.fenvovel.osv.R
import com.fenvovel.osv.ui.compose.ComposeCommon
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom sheet content used either to add a new network or to enter the password of the selected one
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun KartaCamSettingsWifiFragmentKartaCamWifiSettingViewClosure1x1(
    addNetwork: MutableState<Boolean>,
    fragment: KartaCamSettingsWifiFragment,
    focusRequesterNetwork: FocusRequester,
    selectedWifi: MutableState<String>,
    focusRequesterPassword: FocusRequester,
    passwordText: MutableState<String>,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    scope: CoroutineScope,
    focusManager: FocusManager
): @Composable () -> Unit {
    // The state values are read inside the lambda, so changes to addNetwork or selectedWifi
    // recompose this content.
    return {
        Column(modifier = Modifier.fillMaxWidth()) {
            if (addNetwork.value) {
                // Back passes false to changeBottomSheet, the same call Done makes, but configures
                // nothing.
                ComposeCommon.KVToolbarCompose(iconResId = R.drawable.vector_back_black, titleId = R.string.add_network, onBackClick = {
                    fragment.changeBottomSheet(scope, false, focusManager = focusManager)
                })
                // ImeAction.Next together with moveFocus takes the keyboard from the name field to
                // the password field below it.
                fragment.BottomSheetOutlineItem(stringResource(R.string.network_name), focusRequesterNetwork, KeyboardActions(onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                }), selectedWifi, R.string.network_name, ImeAction.Next)
            } else {
                ComposeCommon.KVToolbarCompose(iconResId = R.drawable.vector_back_black, titleId = R.string.enter_password, onBackClick = {
                    fragment.changeBottomSheet(scope, false, focusManager = focusManager)
                })
            }
            // In add mode the label is the password string, while in password mode it is the
            // network name, so a selected network "Home" labels the field. Done reads all three
            // states when it fires, so it uses the latest typed values.
            fragment.BottomSheetOutlineItem(if (addNetwork.value) stringResource(R.string.password) else selectedWifi.value, focusRequesterPassword, KeyboardActions(onDone = {
                fragment.wifiViewModel.configureWifi(selectedWifi.value, passwordText.value, addNetwork.value)
                fragment.changeBottomSheet(scope, false, focusManager = focusManager)
            }), passwordText, R.string.password, visualTransformation = PasswordVisualTransformation())
            // focus the first input once the bottom sheet has been expanded
            LaunchedEffect(bottomSheetScaffoldState.bottomSheetState.isExpanded) {
                // The effect restarts on every change of the key, and this check skips the
                // collapse, so closing the sheet requests no focus.
                if (bottomSheetScaffoldState.bottomSheetState.isExpanded) {
                    if (addNetwork.value) {
                        // The network field is composed only in add mode, so this branch focuses
                        // the field that exists.
                        focusRequesterNetwork.requestFocus()
                    } else {
                        focusRequesterPassword.requestFocus()
                    }
                }
            }
        }
    }
}
