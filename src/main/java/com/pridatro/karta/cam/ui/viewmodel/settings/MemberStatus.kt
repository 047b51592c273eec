/*
 * Keeps the live status of one group camera member in observable fields for data binding, and lets
 * it travel between components as a Parcelable. The parcel constructor and writeToParcel must keep
 * the same order: position byte, upload status int, master flag int, then the GPS, cellular,
 * network, charging and battery bytes. deviceId and isConnected are not parceled, so a restored
 * copy shows "--" and false. updateStateData copies fresh MemberStateData into the fields and into
 * the shared SubSettingPageCache.
 */
package com.pridatro.karta.cam.ui.viewmodel.settings

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.ObservableField
import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.device.parsePosition
import com.pridatro.karta.cam.model.MemberStateData
import com.pridatro.karta.cam.ui.base.utils.activity
import com.pridatro.karta.cam.ui.startGroupCameraStatsActivity
import com.pridatro.karta.cam.ui.utils.SubSettingPageCache

data class MemberStatus(
    val position: GroupPosition,
    val uploadStatus: ObservableField<Int>
) : Parcelable {
    val isMaster = ObservableField(false)
    val deviceId = ObservableField("--")
    val gpsState = ObservableField<Byte>(-1)
    val cellularSignal = ObservableField<Byte>(4)
    val networkType = ObservableField<Byte>(-1)
    val chargingStatus = ObservableField<Byte>(-1)
    val batteryLevel = ObservableField<Byte>(-1)
    val uploadData = UploadData(uploadStatus)
    val isConnected = ObservableField<Boolean>(false)

    /**
     * A position byte that parsePosition cannot map falls back to FRONT.
     */
    constructor(parcel: Parcel) : this(
        parsePosition(parcel.readByte()) ?: GroupPosition.FRONT,
        ObservableField()
    ) {
        uploadStatus.set(parcel.readInt())
        isMaster.set(parcel.readInt() > 0)
        gpsState.set(parcel.readByte())
        cellularSignal.set(parcel.readByte())
        networkType.set(parcel.readByte())
        chargingStatus.set(parcel.readByte())
        batteryLevel.set(parcel.readByte())
    }

    /**
     * A null deviceId or masterId is passed as an empty string, and nothing starts if the view
     * gives no activity.
     */
    fun startStatsActivity(view: View, masterId: String?) {
        activity(view)?.run {
            val d = this@MemberStatus.deviceId.get() ?: ""
            startGroupCameraStatsActivity(this, d, masterId ?: "", position)
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(position.position)
        // A null upload status is written as -1 and a null byte as 0, so a restored null byte
        // reads back as 0 rather than -1.
        parcel.writeInt(uploadStatus.get() ?: -1)
        parcel.writeInt(if (isMaster.get() == true) 1 else 0)
        parcel.writeByte(gpsState.get() ?: 0)
        parcel.writeByte(cellularSignal.get() ?: 0)
        parcel.writeByte(networkType.get() ?: 0)
        parcel.writeByte(chargingStatus.get() ?: 0)
        parcel.writeByte(batteryLevel.get() ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * With null data the four fields are reset to -1, while cellularSignal, isMaster and the cache
     * stay unchanged. The cache entry is set only if one already exists for this position.
     */
    internal fun updateStateData(stateData: MemberStateData?, subSettingPageCache: SubSettingPageCache) {
        stateData?.let {
            batteryLevel.set(it.batteryLevel)
            chargingStatus.set(it.chargeStatus)
            networkType.set(it.networkType)
            gpsState.set(it.gpsSignal)
            (subSettingPageCache.memberStatus[position])?.set(it)
        } ?: run {
            batteryLevel.set(-1)
            chargingStatus.set(-1)
            networkType.set(-1)
            gpsState.set(-1)
        }
    }

    companion object CREATOR : Parcelable.Creator<MemberStatus> {
        override fun createFromParcel(parcel: Parcel): MemberStatus {
            return MemberStatus(parcel)
        }

        override fun newArray(size: Int): Array<MemberStatus?> {
            return arrayOfNulls(size)
        }
    }
}
