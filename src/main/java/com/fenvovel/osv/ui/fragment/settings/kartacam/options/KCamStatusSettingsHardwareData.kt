/*
 * Carries the camera's firmware and recovery firmware strings plus optional IMEI and IMSI strings,
 * and flattens them to a Parcel and back so they can be handed between Android components.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import android.os.Parcel
import android.os.Parcelable

/**
 * Wrapper for camera hardware data needed for ui rendering.
 */
data class KCamStatusSettingsHardwareData(val firmware: String, val recoveryFirmware: String, val imei: String? = null, val imsi: String? = null) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them. A null firmware or recovery
     * firmware makes the !! throw, while a null IMEI or IMSI passes through as null.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    /**
     * The field order here is the wire format, so changing it without also changing the reading
     * constructor scrambles the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(firmware)
        writeString(recoveryFirmware)
        writeString(imei)
        writeString(imsi)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KCamStatusSettingsHardwareData> = object : Parcelable.Creator<KCamStatusSettingsHardwareData> {
            override fun createFromParcel(source: Parcel): KCamStatusSettingsHardwareData = KCamStatusSettingsHardwareData(source)
            override fun newArray(size: Int): Array<KCamStatusSettingsHardwareData?> = arrayOfNulls(size)
        }
    }
}
