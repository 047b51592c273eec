/*
 * Holds a hardware list row's four text fields, each showing UNKNOWN_STATE until update copies
 * them from a MemberHardwareData. Its type 2 matches HARDWARE_ITEM.
 */
package com.pridatro.karta.cam.ui.viewmodel

import androidx.databinding.ObservableField
import com.pridatro.karta.cam.model.MemberHardwareData

class HardwareItemViewModel : ListItemViewModel(2) {

    val firmwareVersion = ObservableField<String>(UNKNOWN_STATE)

    val recoveryVersion = ObservableField<String>(UNKNOWN_STATE)

    val imei = ObservableField<String>(UNKNOWN_STATE)

    val imsi = ObservableField<String>(UNKNOWN_STATE)

    fun update(data: MemberHardwareData) {
        firmwareVersion.set(data.normalVersion)
        recoveryVersion.set(data.recoveryVersion)
        imei.set(data.imei)
        imsi.set(data.imsi)
    }
}
