/*
 * A Parcelable snapshot of a Wi-Fi scan, holding the connected BSSID, the access point results and
 * a location, all of them optional. The parcel layout is a string, then a presence flag with a
 * count and the items for the list, then a presence flag with the GeoLatLng. writeToParcel and the
 * private constructor must keep this layout identical.
 */
package com.pridatro.karta.poi.usecase.wifi

import android.os.Parcel
import android.os.Parcelable

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

data class PoiWifiScanResult(
  val connectedBSSID: String? = null,
  val scan: List<PoiWifiPointResult>? = null,
  val location: GeoLatLng? = null,
) : Parcelable {
  // Each nullable field is preceded by a 1/0 presence flag; the list also carries its size.
  private constructor(parcel: Parcel) : this(
      parcel.readString(),
      if (parcel.readInt() != 0) {
        // This reads exactly the count that was written, and each item takes its four values in
        // turn. For example, two points are written as 1, 2, then two string-string-int-int
        // blocks.
        List(parcel.readInt()) { PoiWifiPointResult.CREATOR.createFromParcel(parcel) }
      } else {
        null
      },
      if (parcel.readInt() != 0) GeoLatLng.CREATOR.createFromParcel(parcel) as GeoLatLng else null
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // writeString accepts null, so this field needs no flag, and readString mirrors it.
    parcel.writeString(connectedBSSID)
    if (scan != null) {
      parcel.writeInt(1)
      parcel.writeInt(scan.size)
      for (item in scan) {
        // Items are written inline rather than as a typed list, so the reader must decode them
        // with the same CREATOR in the same order.
        item.writeToParcel(parcel, 0)
      }
    } else {
      parcel.writeInt(0)
    }
    if (location != null) {
      parcel.writeInt(1)
      location.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PoiWifiScanResult> {
    override fun createFromParcel(parcel: Parcel): PoiWifiScanResult {
      return PoiWifiScanResult(parcel)
    }

    override fun newArray(size: Int): Array<PoiWifiScanResult?> {
      return arrayOfNulls(size)
    }
  }
}
