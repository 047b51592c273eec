/*
 * Shows a Compose screen in a fragment that starts a device scan when created and then draws the
 * view model's scanned device ids, connection state and error message. onCreate builds the
 * ScanNearbyViewModel through its factory and calls scanDevice, and onCreateView's content later
 * reads that view model. ScanningLayout picks one of three views: a loading spinner, a no-device
 * layout or the device list. Tapping a device row calls connectToKcDevice with its id, and once
 * the state reads CONNECTED the screen pops back to cameraTypeSelectionFragment. Both the
 * no-device layout and the device list link to the manual camera id screen.
 */
package com.fenvovel.osv.kartacam.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.fenvovel.osv.R
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.kartacam.ui.model.ConnectionState
import com.fenvovel.osv.kartacam.ui.model.ScanNearbyViewModel
import com.fenvovel.osv.kartacam.ui.model.ScanNearbyViewModelFactory
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorText

/**
 * Fragment used to check nearby devices and display them for user selection.
 * Connection states:
 *  - failed - display the error message in a banner above the device list
 *  - connecting - display a progress indicator next to the selected device
 *  - disconnected - when no device was found, display the no device found layout
 *  - connected - navigate to the camera type selection screen
 */
class ScanNearbyDevicesFragment : KartaConnectionFragmentBase() {
    /**
     * Assigned in onCreate, which the fragment lifecycle runs before onCreateView, so the
     * composables always find it set; reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var scanNearbyViewModel: ScanNearbyViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            ScanningLayout()
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so a recreated fragment gets the same view
        // model back; the factory passes in the application and KartaCamManager.
        scanNearbyViewModel = ViewModelProvider(this, ScanNearbyViewModelFactory(requireActivity().application, KartaCamManager)).get(ScanNearbyViewModel::class.java)
        // Runs on every onCreate, so a recreated fragment asks the view model to scan again.
        scanNearbyViewModel.scanDevice()
    }

    @Composable
    private fun ScanningLayout() {
        // remember keeps the same holder reference across recompositions, and each branch below
        // reads its current value.
        val devices = remember { scanNearbyViewModel.scannedDevices }
        val connectionState = remember { scanNearbyViewModel.connectionState }
        // This check comes before any layout, so a connected state draws nothing and only leaves
        // for the camera type selection screen.
        if (connectionState.value == ConnectionState.CONNECTED) {
            popBackStack(R.id.cameraTypeSelectionFragment, CameraTypeSelectionFragment.TAG)
        } else {
            ComposeCommon.DefaultTopBarViewWithText(stringResource(R.string.select_camera_id), onBackPressed = { navigateBack() }) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = ColorBackground.PRIMARY.value),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        // Decision table: an empty list with DISCONNECTED shows the no-device
                        // layout, and an empty list with any other state shows the spinner. A
                        // non-empty list shows the device list whatever the state. For example, an
                        // empty list with FAILED shows the spinner and no error, because the
                        // banner exists only inside DeviceList.
                        if (devices.value.isEmpty()) {
                            if (connectionState.value == ConnectionState.DISCONNECTED) {
                                // The method reference makes the layout's manual-entry action open
                                // the same screen as the link under the device list.
                                ComposeCommon.NoDeviceFoundLayout(
                                    Modifier.fillMaxSize(),
                                    R.drawable.ic_no_content,
                                    R.string.no_device_found_message,
                                    R.string.please_turn_on_camera,
                                    R.string.enter_camera_id_manually,
                                    ::openManuallyConnectionScreen
                                )
                            } else {
                                LoadingLayout(Modifier
                                                  .wrapContentSize()
                                                  .align(Alignment.Center))
                            }
                        } else {
                            DeviceList(devices.value, connectionState.value)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun DeviceList(list: List<String>, state: ConnectionState) {
        // This is read here rather than passed in, so only the list view ever reaches the error
        // text.
        val errorMessage = remember { scanNearbyViewModel.errorMessage }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            // Both conditions are needed: FAILED with a null message shows no banner, and the null
            // check in the same condition is what makes the following non-null assertion hold.
            if (state == ConnectionState.FAILED && errorMessage.value != null) {
                ComposeCommon.NonDismissibleBannerView(false, errorMessage.value!!, Modifier.padding(start = 16.dp, end = 16.dp))
                Spacer(modifier = Modifier.height(6.dp))
            }
            LazyColumn(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
                // Each id becomes one row, and every row gets the same state so it can decide on
                // its own progress indicator.
                items(list) { item ->
                    DeviceItem(item, state)
                }
            }
            Spacer(modifier = Modifier.weight(1f)) // align the text at the bottom of the screen
            Text(modifier = Modifier
                     .align(Alignment.CenterHorizontally)
                     .wrapContentSize()
                     .clickable {
                         openManuallyConnectionScreen()
                     },
                 text = stringResource(id = R.string.enter_camera_id_manually),
                 color = ColorText.LINK.value,
                 style = MaterialTheme.typography.body1)
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * Loading state that is displayed while no device was found and the connection state is not disconnected
     */
    @Composable
    private fun LoadingLayout(modifier: Modifier) {
        // The caller's modifier centres this column inside the Box, and each child is centred
        // horizontally on its own.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CircularProgressIndicator(modifier = Modifier
                                          .size(90.dp)
                                          .align(Alignment.CenterHorizontally),
                                      color = colorResource(id = R.color.default_purple),
                                      strokeWidth = 8.dp)
            // maxLines = 1 keeps the searching text on a single line under the 90dp spinner,
            // separated from it by 30dp of top padding.
            Text(modifier = Modifier
                     .wrapContentSize()
                     .padding(top = 30.dp)
                     .align(Alignment.CenterHorizontally),
                 text = stringResource(id = R.string.searching_your_device),
                 color = ColorText.PRIMARY.value,
                 style = MaterialTheme.typography.body1,
                 textAlign = TextAlign.Center,
                 maxLines = 1)
        }
    }

    @Composable
    fun DeviceItem(id: String, state: ConnectionState) {
        // Remembered per row so the ripple's press state survives recompositions of that row.
        val interaction = remember { MutableInteractionSource() }
        Row(modifier = Modifier
                .fillMaxWidth()
                .background(color = ColorBackground.PRIMARY.value)
                .height(56.dp)
                .clickable(interactionSource = interaction,
                           indication = ripple(),
                           onClick = {
                               scanNearbyViewModel.connectToKcDevice(id)
                           }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            Text(text = id,
                 modifier = Modifier
                     .wrapContentHeight()
                     .align(Alignment.CenterVertically),
                 color = ColorText.PRIMARY.value,
                 style = MaterialTheme.typography.body1,
                 maxLines = 1)
            // The weighted spacer takes the leftover width, pushing any indicator to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            // Only the row whose id matches connectingDeviceId shows a spinner, and only while
            // CONNECTING. For example, with rows "A" and "B" and "B" connecting, just "B" gets the
            // 16dp indicator followed by an 8dp end gap.
            if (state == ConnectionState.CONNECTING && scanNearbyViewModel.connectingDeviceId == id) {
                CircularProgressIndicator(modifier = Modifier
                                              .size(16.dp)
                                              .align(Alignment.CenterVertically),
                                          color = colorResource(id = R.color.default_purple),
                                          strokeWidth = 2.dp)
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }

    fun openManuallyConnectionScreen() {
        // Opens the manual connection screen with a fresh fragment and the bundle built by
        // getUseKeyManagerBundle from useFragmentManager.
        openScreen(R.id.manuallyConnectionFragment, ManuallyConnectionFragment(), ManuallyConnectionFragment.TAG, getUseKeyManagerBundle(useFragmentManager))
    }

    companion object {

        /**
         * A fixed tag string equal to the class's simple name.
         */
        val TAG = "ScanNearbyDevicesFragment"
    }
}
