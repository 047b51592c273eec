/*
 * Wraps a Content entry so it can travel in an Intent as a Parcelable, writing only the entry's
 * name and restoring it with Content.valueOf.
 */
package com.pridatro.karta.poi.presentation.help

import android.os.Parcel
import android.os.Parcelable

data class HelpContent(val content: Content) : Parcelable {
    // region Parcelable

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content.name)
    }

    // endregion

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HelpContent> {
            // Throws if the string read is null or matches no Content entry.
            override fun createFromParcel(parcel: Parcel) = HelpContent(Content.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<HelpContent>(size)
        }
    }
}
