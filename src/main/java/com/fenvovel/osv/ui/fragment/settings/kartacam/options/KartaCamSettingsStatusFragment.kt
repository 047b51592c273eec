package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel.KartaCamSettingsStatusViewModel
import com.fenvovel.osv.ui.fragment.temp.TempNavigationFragmentBase
import com.fenvovel.osv.ui.theme.ColorBackground

/**
 * A fragment that displays the KartaCam settings status. The status contain recorded data, hardware and stats specific to the device.
 * */
class KartaCamSettingsStatusFragment : TempNavigationFragmentBase() {
    companion object {
        val TAG = "KartaCamSettingsStatusFragment"
        val KEY_STATUS_DATA = "key_status_data"
        /**
         * Fixed sample values used only by the preview composable, so the preview renders without
         * arguments or a view model.
         */
        val mockData = KartaCamSettingsCameraStatusData(
            deviceNameResId = R.string.kartacam_1,
            serialNo = "GK122334944994",
            availableStorageGb = 12323232,
            stats = KCamStatusSettingsStatsData(
                networkTypeResId = R.string.network_4G,
                gpsResId = R.string.strong,
                batteryPercentValue = 60,
                currentStorage = 5,
                totalStorage = 128
            ),
            hardware = KCamStatusSettingsHardwareData(
                firmware = "1.634",
                recoveryFirmware = "1.634",
                imei = "2543",
                imsi = "xxxx"
            )
        )
    }

    lateinit var statusData: KartaCamSettingsCameraStatusData

    private lateinit var statusViewModel: KartaCamSettingsStatusViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved before the arguments are read, so it is already set when onViewCreated
        // subscribes to its error stream.
        statusViewModel = getViewModel<KartaCamSettingsStatusViewModel>()
        // The status data must be passed as a parcelable under KEY_STATUS_DATA; without it
        // creation fails at once instead of later, when the screen first reads the lateinit field.
        statusData = arguments?.getParcelable<KartaCamSettingsCameraStatusData>(KEY_STATUS_DATA) ?: throw Throwable("Key status data cannot be empty.")
    }

    /**
     * Inflates the layout for the fragment.
     *
     * @param inflater  The LayoutInflater object that can be used to inflate
     *                  any views in the fragment,
     * @param container If non-null, this is the parent view that the fragment's
     *                  UI should be attached to. The fragment should not add the view itself,
     *                  but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                            from a previous saved state as given here.
     *
     * @return The view for the fragment's UI.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                KartaCamSettingsStatusScreen()
            }
        }
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned and the fragment's view hierarchy has been created
     * but before any saved state has been restored into the view.
     * This gives subclasses a chance to initialize themselves once they know their view hierarchy has been completely created.
     * The fragment's view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by onCreateView(LayoutInflater, ViewGroup, Bundle).
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                            from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops the callback once the view is destroyed, so no
        // toast or navigation runs against a dead view.
        statusViewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                navigateBack()
            }
        }
    }

    /**
     * Preview entry point; it uses the sample data and a fixed count of 100 images, with loading
     * off.
     */
    @Preview
    @Composable
    fun KartaCamSettingsStatusPreview() {
        KartaCamSettingsCameraView(
            scrollState = rememberScrollState(),
            status = mockData,
            recordedImages = 100,
            isLoading = false
        )
    }

    @Composable
    fun KartaCamSettingsStatusScreen() {
        // The status comes from the arguments and does not change while the fragment lives, so it
        // is captured once and not observed.
        val cameraStatus = remember { statusData }
        // Only the state holder is remembered; reading .value below still subscribes the
        // composition, so loading changes trigger recomposition.
        val isLoading = remember { statusViewModel.isLoading }
        val recordedImages = remember { statusViewModel.recordedImages }
        KartaCamSettingsCameraView(
            scrollState = rememberScrollState(),
            status = cameraStatus,
            recordedImages = recordedImages.value,
            isLoading = isLoading.value
        )
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    fun KartaCamSettingsCameraView(
            scrollState: ScrollState,
            status: KartaCamSettingsCameraStatusData,
            recordedImages: Int,
            isLoading: Boolean
    ) {
        Surface(
            modifier = Modifier
                .fillMaxSize(),
            color = ColorBackground.PRIMARY.value,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .verticalScroll(scrollState)
                        .scrim(isLoading)
                ) {
                    // Inside apply, serialNo, deviceNameResId, stats and hardware resolve to the
                    // status fields, while recordedImages stays the parameter, not a field.
                    status.apply {
                        ComposeCommon.KVTitle(serialNumber = serialNo, deviceNameText = deviceNameResId)
                        ComposeCommon.KVSection(
                            children = {
                                ComposeCommon.KVGenericTextItem(name = R.string.available_storage_length, value = "$availableStorageGb m", divider = true)
                                ComposeCommon.KVGenericTextItem(name = R.string.recorded_images, value = recordedImages.toString(), divider = true)
                            }
                        )
                        Spacer(modifier = Modifier.size(32.dp))
                        ComposeCommon.KVSection(
                            titleResId = R.string.device_stats,
                            children = {
                                KartaCamSettingsStatsView(stats = stats)
                            }
                        )
                        Spacer(modifier = Modifier.size(16.dp))
                        ComposeCommon.KVSection(
                            titleResId = R.string.hardware,
                            children = {
                                KartaCamSettingsHardwareView(hardware = hardware)
                            }
                        )
                    }
                }
            }
        )
    }

    @Composable
    fun KartaCamSettingsStatsView(stats: KCamStatusSettingsStatsData) {
        ComposeCommon.KVGenericTextItem(name = R.string.network, value = stats.networkTypeResId)
        ComposeCommon.KVGenericTextItem(name = R.string.gps, value = stats.gpsResId)
        ComposeCommon.KVGenericTextItem(name = R.string.battery, value = "${stats.batteryPercentValue}%")
        // For example currentStorage 5 and totalStorage 128 show as "5GB of 128GB".
        ComposeCommon.KVGenericTextItem(name = R.string.storage, value = "${stats.currentStorage}GB of ${stats.totalStorage}GB")
    }

    @Composable
    fun KartaCamSettingsHardwareView(hardware: KCamStatusSettingsHardwareData) {
        ComposeCommon.KVGenericTextItem(name = R.string.firmware, value = hardware.firmware)
        ComposeCommon.KVGenericTextItem(name = R.string.recovery_firmware, value = hardware.recoveryFirmware)
        // The IMEI and IMSI rows appear only when present, so a device without them shows fewer
        // hardware rows rather than empty ones.
        hardware.imei?.let {
            ComposeCommon.KVGenericTextItem(name = R.string.imei, value = it)
        }
        // The null check lets hardware.imsi be passed as non-null here only if it is a stable val;
        // as a var this would need let, like the IMEI row.
        if (hardware.imsi != null) {
            ComposeCommon.KVGenericTextItem(name = R.string.imsi, value = hardware.imsi)
        }
    }
}
