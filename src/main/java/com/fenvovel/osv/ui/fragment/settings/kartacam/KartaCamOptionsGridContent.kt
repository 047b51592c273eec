/*
 * Fills the options lazy grid with cells in a fixed order: options, APN, status only when
 * isSingleKCam, then imagery only when isKartaCamV2 is false.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KCamSettingsWifiState

internal class KartaCamOptionsGridContent(
    private val isSingleKCam: Boolean,
    private val isKartaCamV2: Boolean,
    private val enable: Boolean,
    private val fragment: KartaCamSettingsFragment,
    private val wifiState: KCamSettingsWifiState
) : Function1<LazyGridScope, Unit> {
    /**
     * Every cell gets the same enable flag and fragment, so one flag turns taps on or off across
     * the whole grid.
     */
    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        lazyVerticalGrid.item {
            KartaCamOptionsItemContent(enable, fragment, wifiState)(this)
        }
        lazyVerticalGrid.item {
            KartaCamApnOptionItem(enable, fragment)(this)
        }
        // With isSingleKCam and isKartaCamV2 both true, the grid holds three cells: options, APN
        // and status. With both false, it holds options, APN and imagery.
        if (isSingleKCam) {
            lazyVerticalGrid.item {
                KartaCamStatusOptionItem(enable, fragment)(this)
            }
        }
        if (!isKartaCamV2) {
            lazyVerticalGrid.item {
                KartaCamImageryOptionItem(enable, fragment)(this)
            }
        }
    }
}
