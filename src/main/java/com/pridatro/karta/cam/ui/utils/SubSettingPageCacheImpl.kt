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

/**
 * Process-wide singleton, so cached values outlive any one screen until clearData is called.
 */
object SubSettingPageCacheImpl : SubSettingPageCache {

    private var deviceId: String? = null
    private var settingInfoData: SettingInfoData? = null
    private var workStatusData: WorkStatusData? = null
    private var apnStateData: ApnStateData? = null
    private var dataQuota: DataQuota? = null
    private var wifiStatusData: WifiStatusData? = null

    /**
     * Observable fields let bound views update when setWorkStatusData pushes new values into them.
     */
    private val cameraStatus = ObservableField<Byte>()
    private val uploadImageStatus = ObservableField<Byte>()

    private val kartaCamState = ObservableField<KartaCamState>()
    private val kartaCamVersion = ObservableField<Byte>()

    /**
     * Each member map is created once with all four positions, so lookups by FRONT, BACK, LEFT or
     * RIGHT never return null.
     */
    private val memberStatus: Map<GroupPosition, ObservableField<MemberStateData?>> =
        createMemberCache()
    private val memberHardwareData: Map<GroupPosition, ObservableField<MemberHardwareData?>> =
        createMemberCache()
    private val memberDataQuota: Map<GroupPosition, ObservableField<DataQuota?>> =
        createMemberCache()
    private val memberImageCount: Map<GroupPosition, ObservableField<Int?>> =
        createMemberCache()

    override fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }

    /**
     * Returns an empty string instead of null when no id is set.
     */
    override fun getDeviceId(): String {
        return deviceId.orEmpty()
    }

    override fun getSettingInfoData(): SettingInfoData? {
        return settingInfoData
    }

    override fun setSettingInfoData(settingInfoData: SettingInfoData?) {
        this.settingInfoData = settingInfoData
    }

    override fun getWorkStatusData(): WorkStatusData? {
        return workStatusData
    }

    /**
     * A null argument also sets camera and upload status to null, which is how clearData resets
     * the bound fields.
     */
    override fun setWorkStatusData(workStatusData: WorkStatusData?) {
        this.workStatusData = workStatusData
        getCameraStatus().set(workStatusData?.cameraWorkStatus)
        getUploadImageStatus().set(workStatusData?.uploadImageStatus)
    }

    override fun getApnStateData(): ApnStateData? {
        return apnStateData
    }

    override fun setApnStateData(apnStateData: ApnStateData?) {
        this.apnStateData = apnStateData
    }

    override fun getDataQuota(): DataQuota? {
        return dataQuota
    }

    override fun setDataQuota(dataQuota: DataQuota?) {
        this.dataQuota = dataQuota
    }

    override fun getWifiStatusData(): WifiStatusData? {
        return wifiStatusData
    }

    /**
     * Null is not 1 or 2, so a null update always passes this check and replaces the cached
     * status.
     */
    override fun setWifiStatusData(wifiStatusData: WifiStatusData?) {
        // While the cached status is 4, updates to status 1 or 2 are ignored
        if (this.wifiStatusData?.status == 4.toByte()
            && (wifiStatusData?.status == 1.toByte()
                    || wifiStatusData?.status == 2.toByte())
        ) {
            return
        }
        this.wifiStatusData = wifiStatusData
    }

    /**
     * Only the plain fields and the two work-status fields are reset; the camera state, version
     * and member maps keep their values.
     */
    override fun clearData() {
        setDeviceId(null)
        setSettingInfoData(null)
        setWorkStatusData(null)
        setApnStateData(null)
        setDataQuota(null)
        // Goes through the setter, which stores null even when the cached status is 4.
        setWifiStatusData(null)
    }

    override fun getCameraStatus(): ObservableField<Byte> {
        return cameraStatus
    }

    override fun getUploadImageStatus(): ObservableField<Byte> {
        return uploadImageStatus
    }

    override fun getKartaCamState(): ObservableField<KartaCamState> {
        return kartaCamState
    }

    override fun getKartaCamVersion(): ObservableField<Byte> {
        return kartaCamVersion
    }

    override fun getMemberStatus(): Map<GroupPosition, ObservableField<MemberStateData?>> {
        return memberStatus
    }

    override fun getMemberHardwareData(): Map<GroupPosition, ObservableField<MemberHardwareData?>> {
        return memberHardwareData
    }

    override fun getMemberDataQuota(): Map<GroupPosition, ObservableField<DataQuota?>> {
        return memberDataQuota
    }

    override fun getMemberImageCount(): Map<GroupPosition, ObservableField<Int?>> {
        return memberImageCount
    }

    /**
     * Returns a fresh map each call, so each member cache gets its own ObservableField instances.
     */
    private fun <T> createMemberCache(): HashMap<GroupPosition, ObservableField<T?>> {
        return hashMapOf(
            GroupPosition.FRONT to ObservableField(),
            GroupPosition.BACK to ObservableField(),
            GroupPosition.LEFT to ObservableField(),
            GroupPosition.RIGHT to ObservableField()
        )
    }
}
