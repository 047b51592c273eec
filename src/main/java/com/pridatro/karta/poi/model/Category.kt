/*
 * Carries a category's key and display name and makes it Parcelable, writing the key first and the
 * name second.
 */
package com.pridatro.karta.poi.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A place category: the key sent to the server and the name shown.
 */
data class Category(
    var key: String = "",
    var name: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            // A null string read back becomes an empty string, so both fields stay non-null after
            // a round trip.
            override fun createFromParcel(parcel: Parcel): Category =
                Category(parcel.readString() ?: "", parcel.readString() ?: "")

            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}
