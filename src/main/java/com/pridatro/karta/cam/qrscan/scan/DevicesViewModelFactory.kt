/*
 * Supplies ViewModelProvider with a DevicesViewModel holding the given application and device type
 * and a new DeviceRepository, so each view model keeps its own device list.
 */
package com.pridatro.karta.cam.qrscan.scan

import android.app.Application
import com.pridatro.karta.cam.ui.base.vm.CustomVmFactory

class DevicesViewModelFactory constructor(
    private val application: Application,
    private val deviceType: Int
) : CustomVmFactory<DevicesViewModel>(DevicesViewModel::class.java) {

    override fun createCustomVm(): DevicesViewModel {
        return DevicesViewModel(application, DeviceRepository(), deviceType)
    }
}
