/*
 * Holds one network row: fixed scan values plus observable status and saved flags that
 * WifiListViewModel updates in place. clickAction and settingAction are vars that
 * WifiListViewModel assigns right after construction, and isSaved treats a null flag as false.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.view.View

import androidx.databinding.ObservableField

import com.pridatro.karta.cam.ui.utils.isActiveWifiStatus

class WifiRegularItemViewModel(
    val ssid: String,
    val level: Int,
    val capabilities: String,
    val is5G: Boolean,
    status: Byte = 0,
    isSaved: Boolean = false,
    clickAction: (View) -> Unit = {},
    settingAction: (View) -> Unit = {}
) : WifiItemViewModel() {

    var clickAction: (View) -> Unit = clickAction
    var settingAction: (View) -> Unit = settingAction

    val statusObservable = ObservableField<Byte>(status)
    val savedObservable = ObservableField<Boolean>(isSaved)

    fun isActiveWifiStatus(): Boolean {
        return isActiveWifiStatus(statusObservable.get())
    }

    fun isSaved(): Boolean {
        return savedObservable.get() ?: false
    }


}
