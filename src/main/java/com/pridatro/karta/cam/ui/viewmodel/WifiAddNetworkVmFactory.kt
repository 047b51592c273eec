/*
 * Supplies WifiAddNetworkViewModel to the CustomVmFactory base, passing its four constructor
 * values through unchanged; defaultSsid defaults to an empty string.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.app.Application

import com.pridatro.karta.cam.ui.base.vm.CustomVmFactory

class WifiAddNetworkVmFactory(
    private val context: Application,
    private val deviceId: String,
    private val defaultSsid: String = "",
    private val needForget: Boolean
) : CustomVmFactory<WifiAddNetworkViewModel>(WifiAddNetworkViewModel::class.java) {

    override fun createCustomVm() = WifiAddNetworkViewModel(context, deviceId, defaultSsid, needForget)
}
