/*
 * Bundles a device name id, serial number, optional group id, available storage and the nested
 * stats and hardware objects into one Parcelable. The nested objects are written inline into the
 * same Parcel rather than as separate parcelables. Reading reverses writing field for field, so
 * both sides must change together.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import android.os.Parcel
import android.os.Parcelable

/**
 * Wrapper for camera status data needed for ui rendering.
 */
data class KartaCamSettingsCameraStatusData(val deviceNameResId: Int, val serialNo: String, val groupId: Long? = null, val availableStorageGb: Int = 0, val stats: KCamStatusSettingsStatsData, val hardware: KCamStatusSettingsHardwareData) : Parcelable {
    /**
     * Nested stats and hardware are read through their CREATORs straight from this same Parcel, in
     * the same order they were written. A group id is read only when the preceding int flag is
     * nonzero.
     */
    private constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        if (source.readInt() == 0) null else source.readLong(),
        source.readInt(),
        KCamStatusSettingsStatsData.CREATOR.createFromParcel(source),
        KCamStatusSettingsHardwareData.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(deviceNameResId)
        writeString(serialNo)
        // A null groupId writes just 0, while a groupId of 42 writes 1 and then 42L, which the
        // reading constructor checks for before it calls readLong.
        if (groupId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(groupId)
        }
        writeInt(availableStorageGb)
        // Nested objects are appended with no type header, so the reader must know their types and
        // call their CREATORs in this same order.
        stats.writeToParcel(this, flags)
        hardware.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KartaCamSettingsCameraStatusData> = object : Parcelable.Creator<KartaCamSettingsCameraStatusData> {
            override fun createFromParcel(source: Parcel): KartaCamSettingsCameraStatusData = KartaCamSettingsCameraStatusData(source)
            override fun newArray(size: Int): Array<KartaCamSettingsCameraStatusData?> = arrayOfNulls(size)
        }
    }
}
