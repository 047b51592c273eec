/*
 * Hosts the Wi-Fi set-up screen in a ComposeView, with its view model built in onCreate from the
 * factory and extras overrides. The list and the password sheet share the view model's states
 * (add-network flag, selected Wi-Fi, password text, loading flag and Wi-Fi data) and
 * bottomSheetScaffoldState. Row clicks and the overlay tap go through changeBottomSheet to open or
 * close the sheet. The search runs from onResume to onPause, and the connection state is observed
 * from onViewCreated to show the toast. wifiViewModel must be set before the view is made;
 * bottomSheetScaffoldState exists only after the first composition.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.fenvovel.osv.R
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel.KartaCamSettingsWifiViewModel
import com.fenvovel.osv.ui.fragment.temp.TempNavigationFragmentBase
import com.fenvovel.osv.ui.theme.ColorSymbols
import com.fenvovel.osv.ui.theme.ColorText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Wi-Fi set-up of the connected KartaCam: lists the Wi-Fi networks the phone finds (only 2.4 GHz
 * ones for a KartaCam 1), and gives the chosen one, or a network added by name, with its
 * password to the camera. The password is asked in a bottom sheet; the result of the camera's
 * connection attempt is shown as a toast.
 */
@OptIn(ExperimentalMaterialApi::class)
class KartaCamSettingsWifiFragment : TempNavigationFragmentBase() {

    /**
     * Set in onCreate, before onCreateView and onViewCreated read it; the composables and the list
     * and sheet closures reach the view model's states through this field.
     */
    lateinit var wifiViewModel: KartaCamSettingsWifiViewModel

    /**
     * State of the password sheet, set when the screen is composed.
     */
    lateinit var bottomSheetScaffoldState: BottomSheetScaffoldState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getViewModel goes through the viewModelFactory and viewModelExtras overrides below;
        // ViewModelProvider keeps the instance in the fragment's viewModelStore, so it lives
        // across recreations of the view.
        wifiViewModel = getViewModel()
    }

    /**
     * Replaces the base class's extras, which carry only the KartaCam manager, with extras built
     * by a closure from this fragment.
     */
    override fun viewModelExtras() = KartaCamSettingsWifiFragmentOnCreateInlinedGetViewModelClosure(this, this).invoke()

    /**
     * Replaces the base class's factory, which needs a constructor taking the KartaCam manager
     * alone, with the one built by this closure.
     */
    override fun viewModelFactory() = KartaCamSettingsWifiFragmentOnCreateInlinedGetViewModelClosure2().invoke()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // A new ComposeView is made on each call; its content is composed once the view is
            // attached.
            setContent { KartaCamWifiSettingView() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so no toast is shown after the view is destroyed. The state
        // is cast to a Pair of success flag and network name, and any other value is dropped; e.g.
        // (false, "Office") shows the failure message with Office filled in.
        wifiViewModel.wifiConnectionState.observe(viewLifecycleOwner, KartaCamSettingsWifiFragmentObserver { state ->
            @Suppress("UNCHECKED_CAST")
            (state as? Pair<Boolean, String>)?.let { (isSuccess, name) ->
                Toast.makeText(requireContext(), getString(if (isSuccess) R.string.wifi_connected_to else R.string.wifi_connect_failed, name),
                    Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The list is scanned again each time the screen is shown.
        wifiViewModel.openWifiSearch(requireContext())
    }

    override fun onPause() {
        super.onPause()
        // Closes the search opened in onResume each time the screen leaves the foreground.
        wifiViewModel.closeWifiSearch(requireContext())
    }

    @Composable
    fun KartaCamWifiSettingView() {
        // The remembered state is stored in the field where changeBottomSheet's closure reads it;
        // a call made before the first composition would find the lateinit field unset and throw.
        bottomSheetScaffoldState = rememberBottomSheetScaffoldState()
        // Coroutines launched in this scope by changeBottomSheet are cancelled when this
        // composable leaves the composition.
        val scope = rememberCoroutineScope()
        val focusManager = LocalFocusManager.current
        // Both requesters are remembered, so the same instances stay attached to the sheet's
        // fields across recompositions.
        val focusRequesterNetwork = remember { FocusRequester() }
        val focusRequesterPassword = remember { FocusRequester() }
        // A peek height of 0 dp hides the sheet fully when collapsed; the sheet gets the
        // add-network flag, selected Wi-Fi and password text, and the list gets the loading flag
        // and Wi-Fi data, with both sharing the scaffold state, scope and focus manager.
        BottomSheetScaffold(
            scaffoldState = bottomSheetScaffoldState,
            sheetPeekHeight = 0.dp,
            sheetContent = {
                KartaCamSettingsWifiFragmentKartaCamWifiSettingViewClosure1x1(wifiViewModel.addNetwork, this@KartaCamSettingsWifiFragment,
                    focusRequesterNetwork, wifiViewModel.selectedWifi, focusRequesterPassword, wifiViewModel.passwordText, bottomSheetScaffoldState,
                    scope, focusManager)()
            },
            content = {
                KartaCamSettingsWifiFragmentKartaCamWifiSettingViewClosure2(wifiViewModel.isLoading, bottomSheetScaffoldState,
                    this@KartaCamSettingsWifiFragment, wifiViewModel.wifiData, scope, focusManager)(it)
            }
        )
    }

    /**
     * Opens or closes the password sheet.
     */
    fun changeBottomSheet(scope: CoroutineScope, open: Boolean, focusManager: FocusManager) {
        // Expanding or collapsing the sheet is done in a coroutine launched in the given scope;
        // the closure receives the open flag, this fragment and the focus manager, and runs with
        // the launched coroutine as its scope.
        scope.launch { KartaCamSettingsWifiFragmentChangeBottomSheetClosure(open, this@KartaCamSettingsWifiFragment, focusManager).invoke(this) }
    }

    /**
     * One row of the list: the network's icon and name.
     */
    @Composable
    fun WifiItemView(name: String, @DrawableRes iconId: Int, onClick: () -> Unit) {
        // Each row is 56 dp high and clickable across its full width; the click handler is a
        // closure made from onClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable(onClick = KartaCamSettingsWifiFragmentWifiItemViewClosure1x1x1(onClick)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 24 dp icon in the secondary symbol colour, a 16 dp gap, then the name in the
            // primary text colour.
            ComposeCommon.KartaViewIcon(iconId, ColorSymbols.SECONDARY.value, modifier = Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(16.dp))
            Text(text = name, color = ColorText.PRIMARY.value, style = MaterialTheme.typography.body1)
        }
    }

    /**
     * A text field of the password sheet, labelled [label], holding [text].
     */
    @Composable
    fun BottomSheetOutlineItem(
        label: String,
        focusRequester: FocusRequester,
        keyboardActions: KeyboardActions,
        text: MutableState<String>,
        @StringRes placeholderResId: Int,
        imeAction: ImeAction = ImeAction.Done,
        visualTransformation: VisualTransformation = VisualTransformation.None
    ) {
        // Single-line field bound to the MutableState passed in: each edit writes the new text
        // back to it, so the caller's state holds what was typed. The IME action defaults to Done
        // and the visual transformation to none; e.g. a password field can pass a masking
        // transformation.
        OutlinedTextField(
            value = text.value,
            onValueChange = { text.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .focusRequester(focusRequester),
            label = { Text(label) },
            placeholder = { Text(stringResource(placeholderResId)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = imeAction),
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation
        )
    }

    companion object {
        const val TAG = "KartaCamSettingsWifiFragment"
    }
}
