/*
 * Describes a point of interest with its name, address, coordinates, the user's position,
 * category, optional id and optional Wi-Fi scan result, and moves it across Android parcels.
 * createFromParcel must read fields in exactly the order writeToParcel writes them. An int flag is
 * written before the optional scan result to say whether it is present.
 */
package com.pridatro.karta.poi.model

import android.os.Parcel
import android.os.Parcelable
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.usecase.wifi.PoiWifiScanResult

data class PoiDetail constructor(
  val name : String = "",
  val address : Address = Address(),
  val location : GeoLatLng = GeoLatLng.empty,
  val userLocation : GeoLatLng = GeoLatLng.empty,
  val category : Category = Category(),
  val poiId: String? = null,
  val poiWifiScanResult: PoiWifiScanResult? = null
): Parcelable {

  /**
   * True only when the address reports blank, the name is blank, the location equals
   * GeoLatLng.empty and the category key is blank; userLocation, poiId and poiWifiScanResult are
   * not checked.
   */
  fun isNullOrBlank() : Boolean{
    return address.isNullOrBlank() &&
            name.isBlank() &&
            location == GeoLatLng.empty &&
            category.key.isBlank()
  }

  /**
   * Replaces the address, both coordinates and the category with their own copies, while poiId and
   * the poiWifiScanResult reference are carried over unchanged.
   */
  fun clone() : PoiDetail{
    return copy(
            address = address.copy(),
            location = location.copy(),
            userLocation = userLocation.copy(),
            category = category.copy()
    )
  }

  /**
   * Any difference in the data-class string form counts, so the result depends on each nested
   * type's toString.
   */
  fun isDifferent(poiDetail: PoiDetail): Boolean = this.toString() != poiDetail.toString()


  companion object CREATOR : Parcelable.Creator<PoiDetail> {
    override fun createFromParcel(parcel: Parcel): PoiDetail {
      return with (parcel) {
        // A scan flag of 0 means nothing follows; any other value means a scan result was written
        // next.
        PoiDetail(
          name = readString(),
          address = Address.CREATOR.createFromParcel(this),
          location = GeoLatLng.CREATOR.createFromParcel(this),
          userLocation = GeoLatLng.CREATOR.createFromParcel(this),
          category = Category.CREATOR.createFromParcel(this),
          poiId = readString(),
          poiWifiScanResult = if (parcel.readInt() == 0) null else PoiWifiScanResult.CREATOR.createFromParcel(parcel)
        )
      }
    }

    override fun newArray(size: Int): Array<PoiDetail?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    return with(dest) {
      writeString(name)
      address.writeToParcel(dest, 0)
      location.writeToParcel(dest, 0)
      userLocation.writeToParcel(dest, 0)
      category.writeToParcel(dest, 0)
      writeString(poiId)
      // Writes 1 and then the scan result, or only 0 when it is absent, matching the check in
      // createFromParcel.
      poiWifiScanResult?.run {
        writeInt(1)
        writeToParcel(dest, 0)
      } ?: run {
        writeInt(0)
      }
      Unit
    }
  }

}
