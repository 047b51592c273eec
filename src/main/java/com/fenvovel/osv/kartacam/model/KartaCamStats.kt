package com.fenvovel.osv.kartacam.model

import android.os.Parcel
import android.os.Parcelable

/**
 * KartaCam dynamic stats model class.
 * @param gpsStatus GPS status
 * @param batteryLevel Battery level
 * @param signalMode Signal mode (e.g: WiFi, LTE etc.)
 * @param signalStrength Signal strength.
 * @param isCharging Specifies if device is in charging mode.
 * @param freeStorage Free storage space available for capturing.
 */
data class KartaCamStats(val gpsStatus: KartaCamGpsStatus = KartaCamGpsStatus.UNKNOWN, val batteryLevel: Byte = 0,
                         val signalMode: KartaCamSignalMode = KartaCamSignalMode.UNKNOWN,
                         val signalStrength: KartaCamSignalStrength = KartaCamSignalStrength.SIGNAL_LEVEL_0, var isCharging: Boolean = false,
                         var freeStorage: Long = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the read order in createFromParcel exactly. Enums are
     * written by name, so renaming a constant breaks reading parcels that were already written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gpsStatus.name)
        parcel.writeByte(batteryLevel)
        parcel.writeString(signalMode.name)
        parcel.writeString(signalStrength.name)
        // The Boolean is written as an Int; any non-zero value reads back as true.
        parcel.writeInt(if (isCharging) 1 else 0)
        parcel.writeLong(freeStorage)
    }

    companion object CREATOR : Parcelable.Creator<KartaCamStats> {
        override fun createFromParcel(parcel: Parcel): KartaCamStats {
            // valueOf throws if a stored name no longer exists in the enum.
            return KartaCamStats(KartaCamGpsStatus.valueOf(parcel.readString()!!), parcel.readByte(), KartaCamSignalMode.valueOf(parcel.readString()!!),
                KartaCamSignalStrength.valueOf(parcel.readString()!!), parcel.readInt() != 0, parcel.readLong())
        }

        override fun newArray(size: Int): Array<KartaCamStats?> {
            return arrayOfNulls(size)
        }
    }
}
