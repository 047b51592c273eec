/*
 * Carries one point of interest's editable fields between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order and the Parcel constructor reads them back in
 * that same order, so the two must change together. CREATOR is what the platform calls to rebuild
 * an instance.
 */
package com.pridatro.karta.poi.bridge.model

import android.os.Parcel
import android.os.Parcelable

data class EditPoiItem(
    val id: String,
    val name: String?,
    val block: String?,
    val street: String?,
    val unit: String?,
    val postCode: String?,
    val latitude: Double,
    val longitude: Double,
    val distance: Float?,
    val businessType: String?
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. The id is forced non-null with !!, so a
     * parcel whose first string is null throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(block)
        parcel.writeString(street)
        parcel.writeString(unit)
        parcel.writeString(postCode)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // Parcel has no nullable float, so a flag int goes first: null writes only 0, while 2.5f
        // writes 1 and then 2.5. The constructor reads the float only when the flag is non-zero.
        distance?.let { dist ->
            parcel.writeInt(1)
            parcel.writeFloat(dist)
        } ?: parcel.writeInt(0)
        parcel.writeString(businessType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditPoiItem> = object : Parcelable.Creator<EditPoiItem> {
            override fun createFromParcel(parcel: Parcel): EditPoiItem {
                return EditPoiItem(parcel)
            }

            override fun newArray(size: Int): Array<EditPoiItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
