/*
 * Turns camera settings into remaining working minutes and hands them to a suspending callback,
 * launched on the IO dispatcher within the view model's scope so the callback can suspend.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import androidx.lifecycle.viewModelScope

import com.pridatro.karta.cam.model.SettingInfoData
import com.fenvovel.osv.kartacam.KartaCamUtils

import java.util.Calendar
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KartaCamRecordingViewModelGetCameraRemainingWorkingMinutesClosure1x1(private val viewModel: KartaCamRecordingViewModel,
                                                                           private val onRemainingWorkingMinutes: suspend (Long) -> Unit) : (SettingInfoData) -> Unit {
    override fun invoke(settingsData: SettingInfoData) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Hour and minute are read in GMT rather than the device zone, so 14:30 local time in
            // a GMT+2 zone is passed as hour 12, minute 30.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
            onRemainingWorkingMinutes(KartaCamUtils.getRemainingWorkingMinutes(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], settingsData, 1))
        }
    }
}
