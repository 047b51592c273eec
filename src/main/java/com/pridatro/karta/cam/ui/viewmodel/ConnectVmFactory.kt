/*
 * Builds ConnectViewModel for CustomVmFactory, passing the application, the error sink and the
 * device id, so the manager and the logger keep their defaults.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.app.Application
import com.pridatro.karta.cam.ui.base.vm.CustomVmFactory
import com.pridatro.karta.cam.ui.base.vm.ErrorOutput

class ConnectVmFactory(
    private val application: Application,
    private val errorOutput: ErrorOutput,
    private val deviceId: String
) : CustomVmFactory<ConnectViewModel>(ConnectViewModel::class.java) {
    override fun createCustomVm(): ConnectViewModel {
        return ConnectViewModel(application, errorOutput, deviceId)
    }
}
