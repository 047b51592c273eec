/*
 * Builds WifiInfoDialogViewModel for CustomVmFactory from six values passed through in order;
 * errorShow isn't passed, so the view model's toast default applies.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.content.Context

import com.pridatro.karta.cam.ui.base.vm.CustomVmFactory

class WifiInfoDialogVmFactory(
    private val context: Context,
    private val ssid: String,
    private val capabilities: String,
    private val needForget: Boolean,
    private val deviceId: String,
    private val success: () -> Unit
) : CustomVmFactory<WifiInfoDialogViewModel>(WifiInfoDialogViewModel::class.java) {

    override fun createCustomVm() = WifiInfoDialogViewModel(context, ssid, capabilities, needForget, deviceId, success)
}
