/*
 * Renders the KartaCam settings screen body from one KartaCamData snapshot and a wifi state. It
 * builds a scrollable column with a title, then a tightly stacked block of header image, camera
 * stats, options and the disconnect view. Unqualified calls resolve against the fragment, whose
 * helpers choose between the single-camera and group layouts.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KCamSettingsWifiState
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KartaCamData
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KartaCamV2

/**
 * Scrollable content of the KartaCam settings screen: title, header image, camera stats,
 * options and the disconnect action.
 */
internal class KartaCamSettingsFragmentKartaCamSettingsViewClosure1x1x1(
    private val scrollState: ScrollState,
    private val fragment: KartaCamSettingsFragment,
    private val camData: KartaCamData,
    private val wifiState: KCamSettingsWifiState
) {

    @Composable
    operator fun invoke() {
        with(fragment) {
            // Scroll position is kept in the scrollState supplied by the caller, not created here.
            Column(Modifier.verticalScroll(scrollState)) {
                // Stats must hold at least one camera, because first() throws on an empty
                // collection. The subtitle gets the first camera's id, the connected count and the
                // total: three cameras with two connected give (id, 2, 3). The disconnected flag
                // follows only the first camera.
                KartaCamSettingsTitleView(
                        titleResId = camData.title,
                        subtitle = getSubTitle(
                            camData.stats.values.first().id,
                            camData.stats.values.filter { it.isConnected }.size,
                            camData.stats.values.size
                        ),
                        isSingleKCam = isSingleKCam(camData),
                        isDisconnected = !camData.stats.values.first().isConnected
                )
                // The negative spacing of -4dp makes each child overlap the one above it by 4dp.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy((-4).dp)
                ) {
                    KartaCamSettingsHeaderView(
                        aspectRatio = camData.aspectRatio,
                        descriptionImage = camData.descriptionImage
                    )
                    // The single layout shows only the first camera's stats. Otherwise every
                    // camera goes to the group view in the map's value order.
                    if (isSingleKCam(camData)){
                        SingleKartaCamStatsView(camData.stats.values.first())
                    } else {
                        GroupKartaCamStatsView(camData.stats.values.toList())
                    }
                    // V2 support is decided by the runtime type of camData.
                    KartaCamOptionsView(
                        enable = isOptionsEnabled(camData),
                        isSingleKCam = isSingleKCam(camData),
                        isKartaCamV2 = camData is KartaCamV2,
                        wifiState = wifiState
                    )
                    // The error flag comes from the view model's check of camData.
                    KartaCamDisconnectView(isError = settingsViewModel.isError(camData))
                }
            }
        }
    }
}
