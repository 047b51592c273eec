/*
 * Shows the KartaCam APN settings as a Compose screen inside a fragment, and reacts to the save
 * result posted by KartaCamSettingsApnViewModel. The view model is fetched in onCreate. After
 * that, onCreateView builds a ComposeView whose content reads the view model's accessPointData and
 * isLoading. The text fields are bound to the MutableState objects held in ApnSettingsData, so
 * typing writes straight into the view model's data. onViewCreated observes isSuccess: success
 * shows a toast and navigates back, and failure shows a modal error dialog.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenvovel.osv.R
import com.fenvovel.osv.common.dialog.KVDialog
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.custom.CircularIndeterminateProgressBar
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel.ApnSettingsData
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel.KartaCamSettingsApnViewModel
import com.fenvovel.osv.ui.fragment.temp.TempNavigationFragmentBase
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorSymbols
import com.fenvovel.osv.ui.theme.ColorText
import kotlinx.coroutines.launch

/**
 * Settings screen for editing the KartaCam APN configuration.
 */
class KartaCamSettingsApnFragment : TempNavigationFragmentBase() {

  /**
   * Error handling dialog.
   */
  private lateinit var errorDialog: KVDialog

  /**
   * ApnViewModel.
   */
  lateinit var apnViewModel: KartaCamSettingsApnViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This runs before onCreateView and onViewCreated, which both read apnViewModel; reading the
    // lateinit field any earlier would throw.
    apnViewModel = getViewModel()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The fragment's whole UI is a ComposeView, so no XML layout is inflated.
    val rootView = ComposeView(requireContext())
    rootView.setContent {
      KartaCamSettingsApnScreen()
    }
    return rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Observing with viewLifecycleOwner ties the observer to the view's lifecycle rather than the
    // fragment's. The first value of the pair picks success or failure. The second value is a
    // string resource id, used as the toast text or the dialog title.
    apnViewModel.isSuccess.observe(viewLifecycleOwner, androidx.lifecycle.Observer manage@{
      // Null emissions are ignored, so nothing happens until a result is posted.
      if (it == null) return@manage
      if (it.first) {
        Toast.makeText(requireContext(), it.second, Toast.LENGTH_SHORT).show()
        navigateBack()
      } else {
        // A new dialog is built for each failure and stored in errorDialog. The OK lambda reads
        // the field when it is clicked, so it dismisses the most recently built dialog. Tapping
        // outside does not close it.
        errorDialog = KVDialog.Builder(requireContext())
          .setTitleResId(it.second)
          .setPositiveButton(R.string.ok_label) { errorDialog.dismiss() }
          .setCancelableOnOutsideClick(false)
          .build()
        if (!errorDialog.isShowing) {
          errorDialog.show()
        }
      }
    })
  }

  @Composable
  fun KartaCamSettingsApnScreen() {
    // remember keeps the same isLoading holder across recompositions. Its value is read on each
    // composition and passed down as a plain Boolean.
    val isLoading = remember { apnViewModel.isLoading }
    KartaCamSettingsApnView(apnViewModel.accessPointData, isLoading.value)
  }

  @Preview
  @Composable
  fun KartaCamSettingsApnScreenPreview() {
    // The preview uses mockData and passes false for isLoading.
    KartaCamSettingsApnView(mockData, false)
  }

  @Composable
  fun KartaCamSettingsApnView(apnSettingsData: ApnSettingsData, isLoading: Boolean) {
    val keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(imeAction = ImeAction.Next)
    // Each remember returns the same MutableState object held in apnSettingsData, so edits in the
    // fields change the view model's data. Keying on apnSettingsData means a new data object
    // replaces all five states.
    val apnName = remember(apnSettingsData) { apnSettingsData.name }
    val mcc = remember(apnSettingsData) { apnSettingsData.mcc }
    val mnc = remember(apnSettingsData) { apnSettingsData.mnc }
    val username = remember(apnSettingsData) { apnSettingsData.username }
    val password = remember(apnSettingsData) { apnSettingsData.password }
    val focusManager = androidx.compose.ui.platform.LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    // Pressing Next moves focus to the field below, which pairs with the ImeAction.Next set in
    // keyboardOptions. The same options and actions are handed to KartaCamSettingsApnUi.
    val keyboardActions = androidx.compose.foundation.text.KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
    KartaCamSettingsApnUi(apnName, keyboardOptions, keyboardActions, focusRequester, mcc, mnc, username, password, focusManager, rememberScrollState())
    CircularIndeterminateProgressBar(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterVertically, isLoading, ColorBackground.PRIMARY.value)
    // Focus the first field once the screen is shown. LaunchedEffect(Unit) runs once per entry
    // into composition; ApnFocusEffect waits until the top bar's content, which holds the field,
    // is laid out.
    LaunchedEffect(Unit, ApnFocusEffect(coroutineScope, focusRequester))
  }

  @Composable
  private fun KartaCamSettingsApnUi(apnName: MutableState<String>,
                                    keyboardOptions: KeyboardOptions,
                                    keyboardActions: KeyboardActions,
                                    focusRequester: FocusRequester,
                                    mcc: MutableState<String>,
                                    mnc: MutableState<String>,
                                    username: MutableState<String>,
                                    password: MutableState<String>,
                                    focusManager: FocusManager,
                                    scrollState: ScrollState) {
    Surface(modifier = Modifier.fillMaxSize(), color = ColorBackground.PRIMARY.value) {
      // The top bar's back action uses the same navigateBack as a successful save.
      // The fields and the configure button are ApnSettingsContent.
      ComposeCommon.DefaultTopBarView(R.string.apn_desc, { navigateBack() }) {
        // The trailing () invokes the value that ApnSettingsContent returns, inside the content
        // slot of the top bar.
        ApnSettingsContent(scrollState, this@KartaCamSettingsApnFragment, apnName, keyboardOptions, keyboardActions, focusRequester, mcc, mnc,
          username, password, focusManager)()
      }
    }
  }

  /**
   * Apn item with symbol
   */
  @Composable
  fun ApnItemWithSymbol(text: MutableState<String>,
                        @StringRes placeholderResId: Int,
                        keyboardOptions: KeyboardOptions,
                        keyboardActions: KeyboardActions,
                        focusRequester: FocusRequester = FocusRequester()
  ) {
    // Unlike ApnItem, this variant draws its label through TextWithAppendedSymbol, passes
    // R.string.required to the text field, and accepts a FocusRequester.
    ComposeCommon.TextWithAppendedSymbol(Modifier
      .fillMaxWidth()
      .padding(top = 12.dp),
      placeholderResId)
    // If the caller gives no focusRequester, the default makes a new FocusRequester on each call.
    // Only a caller-supplied requester can therefore move focus to this field from outside.
    ComposeCommon.KVBasicTextField(R.string.required,
      value = text,
      focusRequester = focusRequester,
      keyboardOptions = keyboardOptions,
      keyboardActions = keyboardActions)
    // The divider closes the row. ApnItem uses the same 11 dp top padding and thin separator
    // color.
    Divider(modifier = Modifier
      .fillMaxWidth()
      .padding(top = 11.dp),
      color = ColorSymbols.SEPARATOR_THIN.value)
  }

  /**
   * Apn basic item
   */
  @Composable
  fun ApnItem(text: MutableState<String>,
              @StringRes placeholderResId: Int,
              keyboardOptions: KeyboardOptions,
              keyboardActions: KeyboardActions
  ) {
    // This is a plain label in the primary text color with the body1 style. The text field below
    // gets no placeholder argument and no focusRequester.
    Text(modifier = Modifier
      .padding(top = 12.dp),
      text = stringResource(id = placeholderResId),
      color = ColorText.PRIMARY.value,
      style = MaterialTheme.typography.body1)
    ComposeCommon.KVBasicTextField(
      value = text,
      keyboardOptions = keyboardOptions,
      keyboardActions = keyboardActions)
    Divider(modifier = Modifier
      .fillMaxWidth()
      .padding(top = 11.dp),
      color = ColorSymbols.SEPARATOR_THIN.value)
  }

  /**
   * mockData sets only name, so every other ApnSettingsData field takes its default value.
   */
  companion object {

    val TAG: String = "KartaCamSettingsApnFragment"

    /**
     * Mock data used by the preview.
     */
    private val mockData = ApnSettingsData(
      name = mutableStateOf("Access Point Name"),
    )
  }

}
