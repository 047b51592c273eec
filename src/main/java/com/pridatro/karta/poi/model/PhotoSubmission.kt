/*
 * Holds a photo's uri and key and makes them parcelable, writing and reading the two strings in
 * the same order.
 */
package com.pridatro.karta.poi.model

import android.os.Parcel
import android.os.Parcelable

data class PhotoSubmission(val uri: String, val key: String) : Parcelable {
  companion object CREATOR : Parcelable.Creator<PhotoSubmission> {
    override fun createFromParcel(source: Parcel): PhotoSubmission {
      // Reads uri first and key second, mirroring writeToParcel, so a swap on either side would
      // exchange the two values.
      return PhotoSubmission(source.readString(), source.readString())
    }

    override fun newArray(size: Int): Array<PhotoSubmission?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.uri)
    dest.writeString(this.key)
  }
}
