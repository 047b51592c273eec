/*
 * Holds five integers for the status screen, covering network type, GPS, battery percentage and
 * current and total storage, and writes them to a Parcel and reads them back as plain ints.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import android.os.Parcel
import android.os.Parcelable

/**
 * Wrapper for camera stats data needed for ui rendering.
 */
data class KCamStatusSettingsStatsData(val networkTypeResId: Int, val gpsResId: Int, val batteryPercentValue: Int, val currentStorage: Int, val totalStorage: Int) : Parcelable {
    /**
     * The ints are read back by position, so this order must match writeToParcel one for one. No
     * range checks are made, so a battery value of 150 comes back as 150.
     */
    private constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    /**
     * Writes in constructor order; swapping currentStorage and totalStorage here alone would
     * silently swap them on the reading side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(networkTypeResId)
        writeInt(gpsResId)
        writeInt(batteryPercentValue)
        writeInt(currentStorage)
        writeInt(totalStorage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KCamStatusSettingsStatsData> = object : Parcelable.Creator<KCamStatusSettingsStatsData> {
            override fun createFromParcel(source: Parcel): KCamStatusSettingsStatsData = KCamStatusSettingsStatsData(source)
            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<KCamStatusSettingsStatsData?> = arrayOfNulls(size)
        }
    }
}
