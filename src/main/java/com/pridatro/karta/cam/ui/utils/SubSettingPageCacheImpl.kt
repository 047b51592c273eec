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

    /**
     * Reads as an empty string instead of null when no id is set.
     */
    override var deviceId: String? = null
        get() = field.orEmpty()
    override var settingInfoData: SettingInfoData? = null
    override var apnStateData: ApnStateData? = null
    override var dataQuota: DataQuota? = null

    /**
     * Observable fields let bound views update when workStatusData pushes new values into them.
     */
    override val cameraStatus = ObservableField<Byte>()
    override val uploadImageStatus = ObservableField<Byte>()

    override val kartaCamState = ObservableField<KartaCamState>()
    override val kartaCamVersion = ObservableField<Byte>()

    /**
     * Each member map is created once with all four positions, so lookups by FRONT, BACK, LEFT or
     * RIGHT never return null.
     */
    override val memberStatus: Map<GroupPosition, ObservableField<MemberStateData?>> =
        createMemberCache()
    override val memberHardwareData: Map<GroupPosition, ObservableField<MemberHardwareData?>> =
        createMemberCache()
    override val memberDataQuota: Map<GroupPosition, ObservableField<DataQuota?>> =
        createMemberCache()
    override val memberImageCount: Map<GroupPosition, ObservableField<Int?>> =
        createMemberCache()

    /**
     * A null value also sets camera and upload status to null, which is how clearData resets the
     * bound fields.
     */
    override var workStatusData: WorkStatusData? = null
        set(value) {
            field = value
            cameraStatus.set(value?.cameraWorkStatus)
            uploadImageStatus.set(value?.uploadImageStatus)
        }

    /**
     * Null is not 1 or 2, so a null update always passes this check and replaces the cached
     * status.
     */
    override var wifiStatusData: WifiStatusData? = null
        set(value) {
            // While the cached status is 4, updates to status 1 or 2 are ignored
            if (field?.status == 4.toByte()
                && (value?.status == 1.toByte()
                        || value?.status == 2.toByte())
            ) {
                return
            }
            field = value
        }

    /**
     * Only the plain fields and the two work-status fields are reset; the camera state, version
     * and member maps keep their values.
     */
    override fun clearData() {
        deviceId = null
        settingInfoData = null
        workStatusData = null
        apnStateData = null
        dataQuota = null
        // Goes through the setter, which stores null even when the cached status is 4.
        wifiStatusData = null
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
