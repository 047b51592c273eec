/*
 * Creates ActionBarViewModel through CustomVmFactory, passing the application, device id and flag.
 * showDeviceStatus defaults to true, and the default cache is used.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.app.Application

import com.pridatro.karta.cam.ui.base.vm.CustomVmFactory

class ActionBarVmFactory(private val application: Application, private val deviceId: String,
                         private val showDeviceStatus: Boolean = true)
    : CustomVmFactory<ActionBarViewModel>(ActionBarViewModel::class.java) {

    override fun createCustomVm(): ActionBarViewModel =
            ActionBarViewModel(application, deviceId, showDeviceStatus)
}
