/*
 * Renders the imagery settings as a vertically scrolling, padded column of label and value rows,
 * using the scroll state and settings given at construction. The fragment is kept so its Byte?
 * quality extension can turn the stored quality into a string resource.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenvovel.osv.R
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel.KCamImagerySettings

internal class KartaCamSettingsImageryFragmentKartaCamSettingsViewClosure1x2(
    private val scrollState: ScrollState,
    private val imagerySettings: KCamImagerySettings,
    private val fragment: KartaCamSettingsImageryFragment
) {

    @Composable
    operator fun invoke() {
        Column(
            Modifier
                .verticalScroll(scrollState)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // Puts interval and distance on one row; for example, 200 and 2 read "200s / 2m".
            ComposeCommon.KVGenericTextItem(R.string.image_capture_timelaps_distance, "${imagerySettings.imageCaptureTimelapsInS}s / ${imagerySettings.imagCaptureDistanceInM}m")
            // with(fragment) brings getImgQuality into scope, since that extension is a member of
            // the fragment.
            ComposeCommon.KVGenericTextItem(R.string.image_quality, with(fragment) { imagerySettings.imageQuality.getImgQuality() })
            // A resolution of 12 reads "12MP *4".
            ComposeCommon.KVGenericTextItem(R.string.resolution, "${imagerySettings.resolution}MP *4")
        }
    }
}
