/*
 * Creates view models that need both the application and a device id, choosing the constructor
 * from the requested class.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.cam.ui.viewmodel.settings.GroupSettingsVM
import com.pridatro.karta.cam.ui.viewmodel.settings.SingleSettingsVM
import com.pridatro.karta.cam.ui.viewmodel.stats.SingleCameraStatsViewModel

class DeviceIdVmFactory(
    private val application: Application,
    private val deviceId: String
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Classes are matched exactly, so subclasses and unlisted classes fall to NewInstanceFactory,
     * which uses a no-argument constructor. The unchecked casts hold because each branch builds
     * the very class it matched.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
                    WifiListViewModel::class.java -> WifiListViewModel(application, deviceId) as T
                    SingleCameraStatsViewModel::class.java -> SingleCameraStatsViewModel(application, deviceId) as T
                    ApnViewModel::class.java -> ApnViewModel(application, deviceId) as T
                    SingleSettingsVM::class.java -> SingleSettingsVM(application, deviceId) as T
                    GroupSettingsVM::class.java -> GroupSettingsVM(application, deviceId) as T
                    else -> super.create(modelClass)
                }
    }
}
