/*
 * Renders one KartaCam's status block in Compose from a KCamSettingsData snapshot, handing each
 * cell's drawing to the fragment's StatusElement and ErrorElement composables. UiUtils helpers
 * pick the icons and labels from the snapshot's GPS, signal and battery fields. The nullable error
 * status marks which cell shows as an error and supplies the message shown beneath the row.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KCamSettingsData
import com.fenvovel.osv.utils.UiUtils

/**
 * Status row (GPS, network, battery) of a KartaCam, followed by the current error, if any.
 */
internal class KartaCamSettingsFragmentSingleKartaCamStatsViewClosure1x1(
    private val data: KCamSettingsData,
    private val fragment: KartaCamSettingsFragment
) {

    /**
     * As an operator, invoke lets a holder call the instance like a composable function, so it
     * must be called from a composable scope.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween spreads the three cells across the full width with equal gaps between
            // them.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // When errorStatus is null, every isError flag falls back to false.
                fragment.StatusElement(icon = UiUtils.getGpsDrawableRes(data.gpsStatus), title = R.string.gps, status = stringResource(id = UiUtils.getGpsStringRes(data.gpsStatus)), isError = data.errorStatus?.isGpsError ?: false)
                fragment.StatusElement(icon = UiUtils.getNetworkStrengthIconResId(data.signalStrength, data.signalMode), title = R.string.network, status = stringResource(id = UiUtils.getSignalModeRes(data.signalMode)), isError = data.errorStatus?.isNetworkError ?: false)
                // Only the battery cell passes its own tint, Color.Unspecified, and takes its
                // status text from the fragment rather than a string resource.
                fragment.StatusElement(icon = UiUtils.getBatteryDrawableId(data.batteryLevel, data.isCharging), title = R.string.battery, status = fragment.getBatteryStatus(data.batteryLevel), tint = Color.Unspecified, isError = data.errorStatus?.isDisconnectError ?: false)
            }
            // The error line is added only while errorStatus is non-null.
            data.errorStatus?.let {
                fragment.ErrorElement(it.errorDescriptionResId)
            }
        }
    }
}
