/*
 * Builds the KartaCam settings screen in Compose inside a fragment, for either one camera (V1 or
 * V2) or a group of cameras (V360), using data held by KartaCamSettingsViewModel. onCreate obtains
 * the view model and a permission requester, onCreateView hosts KartaCamSettingsScreen in a
 * ComposeView, and onResume asks the view model to reload, so the screen refreshes each time it
 * returns to the foreground. KartaCamSettingsScreen reads the view model's loading flag, camera
 * data and Wi-Fi state and passes them to KartaCamSettingsView, which chooses between the content
 * surface and a progress bar. The composables below are called with this fragment as receiver to
 * draw cards, rows and status items. User actions in them go back to the view model (disconnect,
 * per-camera status data) or open another screen.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pridatro.karta.cam.device.GroupPosition
import com.fenvovel.osv.R
import com.fenvovel.osv.kartacam.model.KartaCamGpsStatus
import com.fenvovel.osv.kartacam.model.KartaCamSignalMode
import com.fenvovel.osv.kartacam.model.KartaCamSignalStrength
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.custom.CircularIndeterminateProgressBar
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.KartaCamSettingsStatusFragment
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KCamSettingsData
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KCamSettingsWifiState
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KartaCamData
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KartaCamSettingsViewModel
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KartaCamV1
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KartaCamV2
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KartaCamV360
import com.fenvovel.osv.ui.fragment.temp.TempNavigationFragmentBase
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorBrand
import com.fenvovel.osv.ui.theme.ColorSymbols
import com.fenvovel.osv.ui.theme.ColorText
import com.fenvovel.osv.utils.PermissionRequester
import com.fenvovel.osv.utils.UiUtils

/**
 * Top fragment that initiates the settings screen for all KartaCam supported types.
 */
class KartaCamSettingsFragment : TempNavigationFragmentBase() {

    /**
     * Assigned in onCreate, so any access before that throws UninitializedPropertyAccessException.
     * The screen reads its loading, data and Wi-Fi state from it, and the disconnect and
     * status-navigation actions call into it.
     */
    lateinit var settingsViewModel: KartaCamSettingsViewModel
    /**
     * Built in onCreate against this fragment and follows the same lateinit rule as the view
     * model.
     */
    lateinit var permissionRequester: PermissionRequester

    companion object {
        /**
         * When getSubTitle gets a camera count equal to this, it returns the caller's subtitle
         * unchanged.
         */
        private const val SINGLE_CAMERA_SIZE = 1
        /**
         * Number of GroupPosition entries, computed once when the class loads and taken as the
         * full size of a camera group; getSubTitle compares the connected count with it and
         * reports the difference as missing cameras.
         */
        private val GROUP_CAMERA_SIZE = GroupPosition.values().size

        /**
         * Name used for transaction.
         */
        val TAG: String = KartaCamSettingsFragment::class.java.simpleName

        /**
         * KCam V1 mocked data.
         */
        val kcamV1 =
            KartaCamV1(
                stats = KCamSettingsData(
                    isConnected = true,
                    isMaster = true,
                    id = "GK0112035010101",
                    gpsStatus = KartaCamGpsStatus.UNKNOWN.status,
                    signalMode = KartaCamSignalMode.NETWORK_4G,
                    signalStrength = KartaCamSignalStrength.SIGNAL_LEVEL_4,
                    batteryLevel = 0,
                    usedStorage = 32,
                    totalStorage = 128
                )
            )

        /**
         * KCam V2 mocked data.
         */
        val kcamV2 =
            KartaCamV2(
                R.drawable.kcam_v2,
                stats = KCamSettingsData(
                    isConnected = true,
                    isMaster = false,
                    id = "GK0112035010101",
                    gpsStatus = KartaCamGpsStatus.UNKNOWN.status,
                    signalMode = KartaCamSignalMode.NETWORK_4G,
                    signalStrength = KartaCamSignalStrength.SIGNAL_LEVEL_4,
                    batteryLevel = 70,
                    usedStorage = 32,
                    totalStorage = 128,
                )
            )

        /**
         * KCam V360 mocked data.
         */
        val kcamV360 = KartaCamV360(
            R.drawable.kcam_v360,
            stats = hashMapOf(
                GroupPosition.FRONT.position to KCamSettingsData(
                    isConnected = true,
                    isMaster = true,
                    id = "GK2233445566778899",
                    gpsStatus = KartaCamGpsStatus.AVAILABLE.status,
                    signalMode = KartaCamSignalMode.NETWORK_4G,
                    signalStrength = KartaCamSignalStrength.SIGNAL_LEVEL_4,
                    batteryLevel = 100,
                    iconDescriptionId = R.drawable.ic_camera_up,
                    isCharging = true
                ),
                GroupPosition.BACK.position to KCamSettingsData(
                    isConnected = true,
                    isMaster = true,
                    id = "GK2233445566778898",
                    gpsStatus = KartaCamGpsStatus.UNKNOWN.status,
                    signalMode = KartaCamSignalMode.NETWORK_4G,
                    signalStrength = KartaCamSignalStrength.SIGNAL_LEVEL_4,
                    batteryLevel = 69,
                    iconDescriptionId = R.drawable.ic_camera_down,
                ),
                GroupPosition.LEFT.position to KCamSettingsData(
                    isConnected = true,
                    isMaster = true,
                    id = "GK2233445566778897",
                    gpsStatus = KartaCamGpsStatus.AVAILABLE.status,
                    signalMode = KartaCamSignalMode.NETWORK_4G,
                    signalStrength = KartaCamSignalStrength.SIGNAL_LEVEL_4,
                    batteryLevel = 49,
                    iconDescriptionId = R.drawable.ic_camera_start,
                ),
                GroupPosition.RIGHT.position to KCamSettingsData(
                    isConnected = true,
                    isMaster = true,
                    id = "GK2233445566778896",
                    gpsStatus = KartaCamGpsStatus.AVAILABLE.status,
                    signalMode = KartaCamSignalMode.NETWORK_4G,
                    signalStrength = KartaCamSignalStrength.SIGNAL_LEVEL_4,
                    batteryLevel = 19,
                    iconDescriptionId = R.drawable.ic_camera_end,
                )
            )
        )


        /**
         * Creates a new instance.
         */
        fun newInstance(): KartaCamSettingsFragment {
            // Use this instead of the bare constructor so the fragment starts with the bundle from
            // getUseKeyManagerBundle() as its arguments.
            return KartaCamSettingsFragment().apply {
                arguments = getUseKeyManagerBundle()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must be set here, before onCreateView runs, because the composables read
        // it during their first composition.
        settingsViewModel = getViewModel()
        permissionRequester = PermissionRequester.build(this)
    }

    override fun viewModelExtras() = KartaCamSettingsFragmentOnCreateInlinedGetViewModelClosure(this, this).invoke()

    override fun viewModelFactory() = KartaCamSettingsFragmentOnCreateInlinedGetViewModelClosure2().invoke()

    /**
     * Returns a ComposeView instead of an inflated layout, so the Compose tree is the whole UI;
     * its content is set once each time the view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        setContent {
            KartaCamSettingsScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back to this screen reloads the
        // camera data; KartaCamSettingsScreen picks up the new values through the view model's
        // state.
        settingsViewModel.getDataAsync()
    }

    /**
     * Each preview pairs one companion camera object with a different KCamSettingsWifiState and
     * passes isLoading false, so the content surface is drawn instead of only the progress bar.
     */
    @Preview
    @Composable
    fun KartaCamSettingsViewPreviewKC1() {
        KartaCamSettingsView(
            scrollState = rememberScrollState(),
            data = kcamV1,
            isLoading = false,
            wifiState = KCamSettingsWifiState(true, null, true)
        )
    }

    /**
     * Same as the V1 preview, but with the V2 data, which also carries a device image resource.
     */
    @Preview
    @Composable
    fun KartaCamSettingsViewPreviewKC2() {
        KartaCamSettingsView(
            scrollState = rememberScrollState(),
            data = kcamV2,
            isLoading = false,
            wifiState = KCamSettingsWifiState(false, null, true)
        )
    }

    /**
     * Group case: the V360 map has one entry per position, so this renders the multi-camera
     * layout.
     */
    @Preview
    @Composable
    fun KartaCamSettingsViewPreviewKC360() {
        KartaCamSettingsView(
            scrollState = rememberScrollState(),
            data = kcamV360,
            isLoading = false,
            wifiState = KCamSettingsWifiState(true, "Test", false)
        )
    }

    @Composable
    private fun KartaCamSettingsScreen() {
        // The scroll state is remembered here, above the loading check, so the scroll position
        // survives while the content surface is removed during a reload.
        val scrollState = rememberScrollState()
        // remember keeps the same State reference across recompositions, and reading it through
        // `by` subscribes this composable to it. The view model has to change the value inside
        // that same State object, because a replacement object would not be seen here.
        val data by remember { settingsViewModel.kartaCamData }
        val isLoading by remember { settingsViewModel.isLoading }
        val wifiState by remember { settingsViewModel.wifiState }

        KartaCamSettingsView(
            scrollState = scrollState,
            data = data, isLoading = isLoading,
            wifiState = wifiState
        )
    }

    @Composable
    private fun KartaCamSettingsView(scrollState: ScrollState, data: KartaCamData?, isLoading: Boolean, wifiState: KCamSettingsWifiState) {
        Box(contentAlignment = Alignment.TopStart) {
            // Content appears only when loading has finished and data is non-null. While loading,
            // or when the view model has no data, the Box holds only the progress bar.
            if (!isLoading && data != null) {
                Surface(
                    color = ColorBackground.PRIMARY.value,
                    content = { KartaCamSettingsFragmentKartaCamSettingsViewClosure1x1x1(scrollState, this@KartaCamSettingsFragment, data, wifiState)() }
                )
            }
            // Composed on every pass and placed after the surface, so it draws on top of it in the
            // Box. Whether it is visible depends on the isLoading argument.
            CircularIndeterminateProgressBar(
                Modifier.fillMaxSize(),
                Arrangement.Center,
                Alignment.CenterVertically,
                isLoading, ColorBackground.PRIMARY.value
            )
        }
    }

    @Composable
    internal fun KartaCamDisconnectView(isError: Boolean) {
        // When isError is true, the text is greyed out and the click is disabled, so no disconnect
        // request can start.
        Text(
            text = stringResource(R.string.disconnect),
            modifier = Modifier
                .fillMaxWidth()
                .padding(40.dp)
                .clickable(enabled = !isError) {
                    // Both result actions are built with this fragment, so whichever one the view
                    // model invokes can act on this screen.
                    settingsViewModel.disconnect(
                        KartaCamDisconnectSuccessAction(this@KartaCamSettingsFragment),
                        KartaCamDisconnectFailureAction(this@KartaCamSettingsFragment)
                    )
                },
            color = (if (isError) ColorText.DISABLED else ColorText.NEGATIVE).value,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.body1,
        )
    }

    @Composable
    internal fun KartaCamSettingsHeaderView(aspectRatio: Float, @DrawableRes descriptionImage: Int) {
        // Header card on the disabled-text colour; the aspect ratio and image resource are passed
        // on to KartaCamSettingsHeaderContent, which builds the card's content.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 18.dp),
            color = ColorText.DISABLED.value,
            content = { KartaCamSettingsHeaderContent(aspectRatio, descriptionImage)() }
        )
    }

    @Composable
    internal fun KartaCamSettingsTitleView(@StringRes titleResId: Int, subtitle: String, isSingleKCam: Boolean, isDisconnected: Boolean) {
        // Both right-hand toolbar icons use the inactive tint and only show a not-implemented
        // toast.
        ComposeCommon.KVToolbarCompose(
            iconResId = R.drawable.vector_back_black,
            titleId = titleResId,
            itemsRight = arrayListOf(
                ComposeCommon.KVToolbarItemIcon(
                    iconResId = R.drawable.ic_record,
                    tint = ColorSymbols.INACTIVE.value,
                    onClick = {
                        Toast.makeText(requireContext(), R.string.not_implemented_yet, Toast.LENGTH_SHORT).show()
                    },
                ),
                ComposeCommon.KVToolbarItemIcon(
                    iconResId = R.drawable.ic_upload,
                    tint = ColorSymbols.INACTIVE.value,
                    onClick = {
                        Toast.makeText(requireContext(), R.string.not_implemented_yet, Toast.LENGTH_SHORT).show()
                    },
                )
            )
        ) {
            navigateBack()
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(40.dp))
            // Only a group with a disconnected camera turns the subtitle negative; for a single
            // camera, the connection state is shown by the label that follows instead.
            Text(
                subtitle,
                modifier = Modifier.wrapContentWidth(),
                color = (if (isDisconnected && !isSingleKCam) ColorText.NEGATIVE else ColorText.PRIMARY).value,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
            // Single cameras get a dot and a connected or disconnected label after the subtitle.
            // Groups show their state only through the subtitle text built by getSubTitle.
            if (isSingleKCam) {
                Spacer(modifier = Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(ColorSymbols.SECONDARY.value)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The label and its colour both follow isDisconnected, while the dot before it
                // stays the secondary colour either way.
                Text(
                    text = stringResource( if(isDisconnected) R.string.kartacam_disconnected else R.string.kartacam_connected),
                    modifier = Modifier.wrapContentWidth(),
                    color = (if (isDisconnected) ColorText.NEGATIVE else ColorText.PRIMARY).value,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    maxLines = 1
                )
            }
        }
    }

    @Composable
    internal fun KartaCamOptionsView(enable: Boolean = true, isSingleKCam: Boolean, isKartaCamV2: Boolean, wifiState: KCamSettingsWifiState) {
        // The grid has two fixed columns, a fixed 280 dp height and user scrolling turned off. It
        // therefore never scrolls on its own, and any options beyond that height are clipped
        // instead of reachable by scrolling.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .padding(16.dp)
                .height(280.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            userScrollEnabled = false,
            content = KartaCamOptionsGridContent(isSingleKCam, isKartaCamV2, enable, this@KartaCamSettingsFragment, wifiState)
        )
    }

    /**
     * V1 and V2 count as single cameras; any other KartaCamData, such as V360, is treated as a
     * group.
     */
    internal fun isSingleKCam(camData: KartaCamData): Boolean {
        return camData is KartaCamV1 || camData is KartaCamV2
    }

    internal fun isOptionsEnabled(camData: KartaCamData): Boolean {
        // For a single camera, the first stats value decides. For a group, only the master's
        // connection counts, so options stay enabled while non-master cameras are disconnected.
        // first() throws NoSuchElementException if stats is empty, and the group branch also
        // throws when no entry has isMaster set.
        return if (isSingleKCam(camData)) {
            camData.stats.values.first().isConnected
        } else {
            camData.stats.values.first { it.isMaster }.isConnected
        }
    }

    @Composable
    internal fun getSubTitle(subTitle: String, connectedCount: Int, cameraCount: Int): String {
        // Examples: a cameraCount of 1 returns subTitle as is. For a group of four positions, 4
        // connected gives the all-connected text, and 3 connected formats the disconnected text
        // with 4 - 3 = 1. Any group count below the full size, zero included, takes the last
        // branch.
        if (cameraCount == SINGLE_CAMERA_SIZE) {
            return subTitle
        } else if (connectedCount == GROUP_CAMERA_SIZE) {
            return stringResource(R.string.kcam_360_connected)
        }
        return stringResource(R.string.kcam_360_disconnected, GROUP_CAMERA_SIZE - connectedCount)
    }

    @Composable
    internal fun ErrorElement(@StringRes title: Int) {
        // Rounded card in the light negative colour, placed 8 dp below the item above it; the
        // string resource goes to ErrorElementContent.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            shape = RoundedCornerShape(8.dp),
            color = ColorBackground.NEGATIVE_LIGHT.value,
            content = { ErrorElementContent(title)() }
        )
    }

    @Composable
    internal fun OptionsElement(
        modifier: Modifier = Modifier, @DrawableRes iconId: Int,
        @StringRes textId: Int, wifiState: KCamSettingsWifiState? = null, supplementSize: Boolean = false, enable: Boolean = true,
    ) {
        // The caller's modifier is applied to the card so grid cells can size it. The remaining
        // parameters go to OptionsElementContent together with this fragment.
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            elevation = 8.dp,
            content = { OptionsElementContent(textId, wifiState, supplementSize, iconId, enable, this@KartaCamSettingsFragment)() }
        )
    }

    @Composable
    internal fun SingleKartaCamStatsView(data: KCamSettingsData) {
        // Two stacked cards for one camera. The 16 dp gap between them comes from the second
        // card's top padding, since the Column adds no spacing.
        Column {
            Surface(
                modifier = Modifier.padding(horizontal = 16.dp),
                shape = RoundedCornerShape(8.dp),
                color = ColorBackground.PRIMARY.value,
                elevation = 8.dp,
                content = { KartaCamSettingsFragmentSingleKartaCamStatsViewClosure1x1(data, this@KartaCamSettingsFragment)() }
            )
            Surface(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                shape = RoundedCornerShape(8.dp),
                color = ColorBackground.PRIMARY.value,
                elevation = 8.dp,
                content = { KartaCamSettingsFragmentSingleKartaCamStatsViewClosure1x2(data, this@KartaCamSettingsFragment)() }
            )
        }
    }

    @Composable
    fun SingleCameraStorageElement(color: Color, @StringRes textId: Int) {
        // Legend entry: a dot in the caller's colour followed by a small semibold label from a
        // string resource.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            ComposeCommon.CircleDot(color)
            Text(
                text = stringResource(textId),
                color = ColorText.SECONDARY.value,
                modifier = Modifier.padding(start = 4.dp),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.overline
            )
        }
    }

    @Composable
    internal fun StatusElement(@DrawableRes icon: Int, @StringRes title: Int, status: String, tint: Color = ColorSymbols.SECONDARY.value, isError: Boolean = false) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ComposeCommon.KartaViewIcon(
                icon,
                tint,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column {
                Text(
                    text = stringResource(title),
                    color = ColorText.SECONDARY.value,
                    style = MaterialTheme.typography.overline
                )
                Text(
                    text = status,
                    color = (if (isError) ColorText.NEGATIVE else ColorText.PRIMARY).value,
                    style = MaterialTheme.typography.body1,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }

    @Composable
    internal fun GroupKartaCamStatsView(
        list: List<KCamSettingsData>,
    ) {
        // Unlike the single-camera cards, this one has horizontal padding only, and the whole list
        // is handed to GroupKartaCamStatsViewContent.
        Surface(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            shape = RoundedCornerShape(8.dp),
            color = ColorBackground.PRIMARY.value,
            elevation = 8.dp,
            content = { GroupKartaCamStatsViewContent(list, this@KartaCamSettingsFragment)() }
        )
    }

    @Composable
    internal fun MultipleCameraStatusElement(@StringRes masterDescription: Int =0, data: KCamSettingsData, index: Int) {
        // A non-null errorStatus marks the row as failing: the id text and arrow are dimmed, and
        // an ErrorElement is added below the row.
        val itemOnError = data.errorStatus != null
        Column {
            // Only connected cameras can be tapped. A tap opens the status screen with a bundle
            // holding this fragment's useFragmentManager flag and the status data the view model
            // builds for this camera.
            Row(
                modifier = Modifier.clickable(data.isConnected) {
                    openScreen(
                        actionId = R.id.action_kartaCamSettingsFragment_to_kartaCamSettingsStatusFragment,
                        fragment = KartaCamSettingsStatusFragment(),
                        tag = KartaCamSettingsStatusFragment.TAG,
                        bundle = Bundle().apply {
                            putBoolean("use_fragment_manager", useFragmentManager)
                            putParcelable(
                                KartaCamSettingsStatusFragment.KEY_STATUS_DATA,
                                settingsViewModel.getCameraStatusData(index.toByte(), data.groupId)
                            )
                        }
                    )
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(contentAlignment = Alignment.Center) {
                    ComposeCommon.KartaViewIcon(
                        icon = data.iconDescriptionId,
                    )
                    // 0 is the default and means no badge, so only callers that pass a string
                    // resource get the violet badge at the bottom of the icon.
                    if (masterDescription != 0) {
                        Surface(
                            modifier = Modifier.align(Alignment.BottomCenter),
                            shape = RoundedCornerShape(2.dp),
                            color = ColorBrand.KARTAVIEW_VIOLET.value,
                            content = { KartaCamSettingsFragmentMultipleCameraStatusElementClosure1x2x1x1(masterDescription)() }
                        )
                    }
                }
                // Non-master rows add a 2 dp gap after the icon, so their text starts slightly
                // further right than on a master row.
                if (!data.isMaster) {
                    Spacer(modifier = Modifier.width(2.dp))
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp)
                ) {
                    Text(
                        text = data.id,
                        color = (if (itemOnError) ColorText.SECONDARY else ColorText.PRIMARY).value,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.body2
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Each error flag falls back to false when errorStatus is null, so a
                        // camera without errors shows all three values in the primary colour.
                        MultipleCameraStatusIconElement(
                            UiUtils.getGpsDrawableRes(data.gpsStatus),
                            stringResource(UiUtils.getGpsStringRes(data.gpsStatus)),
                            data.errorStatus?.isGpsError ?: false
                        )
                        MultipleCameraStatusIconElement(
                            UiUtils.getNetworkStrengthIconResId(data.signalStrength, data.signalMode),
                            stringResource(UiUtils.getSignalModeRes(data.signalMode)),
                            data.errorStatus?.isNetworkError ?: false
                        )
                        // Battery text comes from getBatteryStatus, so a level of 0 reads as
                        // unknown instead of "0%".
                        MultipleCameraStatusIconElement(
                            UiUtils.getBatteryDrawableId(data.batteryLevel, data.isCharging),
                            getBatteryStatus(data.batteryLevel),
                            data.errorStatus?.isDisconnectError ?: false
                        )
                    }
                }
                ComposeCommon.KartaViewIcon(
                    R.drawable.ic_arrow,
                    (if (itemOnError) ColorSymbols.DISABLED else ColorSymbols.SECONDARY).value
                )
            }
            if (itemOnError) {
                // The non-null assertion holds because this branch runs only when itemOnError,
                // which was derived from the same errorStatus, is true.
                ErrorElement(data.errorStatus!!.errorDescriptionResId)
            }
        }
    }

    @Composable
    private fun MultipleCameraStatusIconElement( @DrawableRes icon: Int, status: String, isError: Boolean = false) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ComposeCommon.KartaViewIcon(
                icon,
                modifier = Modifier.size(16.dp)
            )
            Text(
                text = status,
                modifier = Modifier.padding(start = 8.dp),
                color = (if (isError) ColorText.NEGATIVE else ColorText.PRIMARY).value,
                style = MaterialTheme.typography.body2
            )
        }
    }

    internal fun getBatteryStatus(
        batteryLevel: Byte,
    ): String {
        // Only exactly 0 maps to the unknown text. Any other Byte gets a percent sign, so 70
        // becomes "70%" and 100 becomes "100%". Reading resources requires the fragment to be
        // attached, as it is while the screen is composed.
        return if (batteryLevel == 0.toByte()) {
            resources.getString(R.string.kartacam_status_unknown)
        } else {
            "$batteryLevel%"
        }
    }
}
