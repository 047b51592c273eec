/*
 * Holds the four editable address parts and lets Android pass them between components as a
 * Parcelable; the parts are written and read back as four nullable strings in one fixed order.
 */
package com.pridatro.karta.poi.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The address of a place as the user edits it.
 */
data class Address(
    var block: String? = null,
    var street: String? = null,
    var unit: String? = null,
    var postCode: String? = null
) : Parcelable {

    /** True when no part of the address holds text. */
    fun isNullOrBlank(): Boolean =
        block.isNullOrBlank() && street.isNullOrBlank() && unit.isNullOrBlank() && postCode.isNullOrBlank()

    override fun describeContents(): Int = 0

    /**
     * The order block, street, unit, postCode must match createFromParcel, which reads the four
     * strings back in the same sequence into the constructor's positional parameters.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(block)
        dest.writeString(street)
        dest.writeString(unit)
        dest.writeString(postCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address =
                Address(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}
