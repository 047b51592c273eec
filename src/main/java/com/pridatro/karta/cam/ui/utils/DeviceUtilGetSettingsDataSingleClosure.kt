/*
 * Consumer of SettingInfoData whose invoke returns without any observable effect.
 */
package com.pridatro.karta.cam.ui.utils

import com.pridatro.karta.cam.model.SettingInfoData

internal object DeviceUtilGetSettingsDataSingleClosure : (SettingInfoData) -> Unit {
    override fun invoke(it: SettingInfoData) {
    }
}
