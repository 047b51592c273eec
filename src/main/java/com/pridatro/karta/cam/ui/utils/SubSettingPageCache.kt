/*
 * Declares a holder for device status, settings, network data and per-group member data. Single
 * values sit in nullable properties, while some values sit in ObservableField wrappers or in maps
 * of them keyed by GroupPosition, so databinding views can follow changes.
 */
package com.pridatro.karta.cam.ui.utils

import androidx.databinding.ObservableField

import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.model.ApnStateData
import com.pridatro.karta.cam.model.DataQuota
import com.pridatro.karta.cam.model.MemberHardwareData
import com.pridatro.karta.cam.model.MemberStateData
import com.pridatro.karta.cam.model.SettingInfoData
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.model.WorkStatusData

interface SubSettingPageCache {
    var workStatusData: WorkStatusData?
    var settingInfoData: SettingInfoData?
    var wifiStatusData: WifiStatusData?
    var deviceId: String?
    val kartaCamState: ObservableField<KartaCamState>
    var apnStateData: ApnStateData?
    var dataQuota: DataQuota?
    val cameraStatus: ObservableField<Byte>
    val kartaCamVersion: ObservableField<Byte>
    val uploadImageStatus: ObservableField<Byte>
    /**
     * Each map value is an ObservableField whose content may be null, so a GroupPosition key can
     * be present while no data has been set for it yet.
     */
    val memberStatus: Map<GroupPosition, ObservableField<MemberStateData?>>
    val memberDataQuota: Map<GroupPosition, ObservableField<DataQuota?>>
    val memberImageCount: Map<GroupPosition, ObservableField<Int?>>
    val memberHardwareData: Map<GroupPosition, ObservableField<MemberHardwareData?>>
    fun clearData()
}
