/*
 * Singleton callback that takes a SettingInfoData value and has no effect.
 */
package com.pridatro.karta.cam.ui.utils

import com.pridatro.karta.cam.model.SettingInfoData

internal object DeviceUtilObserveSettingsDataClosure : (SettingInfoData) -> Unit {
    override fun invoke(it: SettingInfoData) {
        //do nothing...
    }
}
