/*
 * A Parcelable record of one Wi-Fi access point reading, with its BSSID, capabilities, frequency
 * and level. writeToParcel writes the four fields in order, and CREATOR rebuilds the object
 * through the private constructor, which reads them back in the same order.
 */
package com.pridatro.karta.poi.usecase.wifi

import android.os.Parcel
import android.os.Parcelable

data class PoiWifiPointResult(
  val BSSID: String,
  val capabilities: String,
  val frequency: Int = 0,
  val level: Int = 0,
) : Parcelable {
  /**
   * The read order must match writeToParcel exactly; a null string read here throws at the !!.
   */
  private constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readInt(),
      parcel.readInt()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(BSSID)
    parcel.writeString(capabilities)
    parcel.writeInt(frequency)
    parcel.writeInt(level)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * It is named CREATOR so Android can find the Parcelable.Creator as a static field.
   */
  companion object CREATOR : Parcelable.Creator<PoiWifiPointResult> {
    override fun createFromParcel(parcel: Parcel): PoiWifiPointResult {
      return PoiWifiPointResult(parcel)
    }

    override fun newArray(size: Int): Array<PoiWifiPointResult?> {
      return arrayOfNulls(size)
    }
  }
}
