/*
 * An entry for a point of interest that can be passed between Android components through a Parcel.
 * The nullable address and distance are each preceded by an int flag. restrictedPoi is stored as 1
 * or 0.
 */
package com.pridatro.karta.poi.model

import android.os.Parcel
import android.os.Parcelable
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

data class PoiItem constructor(
  val id : String,
  val name : String?,
  val address : Address?,
  val geoLatLng : GeoLatLng,
  val distance : Float? = null,
  val category: Category = Category(),
  val restrictedPoi : Boolean = false
): Parcelable {
  companion object CREATOR : Parcelable.Creator<PoiItem> {
    override fun createFromParcel(parcel: Parcel): PoiItem {
      return with(parcel) {
        // Reads in write order: a nonzero flag means the address or distance follows, and
        // restrictedPoi is true for any nonzero int.
        PoiItem(
          id = readString(),
          name = readString(),
          address = if (readInt() != 0) Address.CREATOR.createFromParcel(parcel) else null,
          geoLatLng = GeoLatLng.CREATOR.createFromParcel(parcel),
          distance = if (readInt() != 0) readFloat() else null,
          category = Category.CREATOR.createFromParcel(parcel),
          restrictedPoi = this.readInt() != 0
        )
      }
    }

    override fun newArray(size: Int): Array<PoiItem?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest){
      writeString(id)
      writeString(name)
      address?.run {
        writeInt(1)
        // this@with is the parcel, because inside run the receiver is the address.
        writeToParcel(this@with, 0)
      } ?: run {
        writeInt(0)
      }
      geoLatLng.writeToParcel(this@with, 0)
      distance?.run {
        writeInt(1)
        writeFloat(distance)
      } ?: run {
        writeInt(0)
      }
      category.writeToParcel(this@with, 0)
      writeInt(if (restrictedPoi) 1 else 0)
    }
  }
}
