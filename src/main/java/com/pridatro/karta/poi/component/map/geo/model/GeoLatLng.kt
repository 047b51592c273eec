/*
 * Immutable coordinate with an optional accuracy that can be passed through Android Parcels; empty
 * holds all zeros, so isValid rejects it.
 */
package com.pridatro.karta.poi.component.map.geo.model

import android.os.Parcel
import android.os.Parcelable

data class GeoLatLng(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float = 0F
) : Parcelable {

    companion object {
        val empty = GeoLatLng(0.0, 0.0, 0F)

        @JvmField
        val CREATOR: Parcelable.Creator<GeoLatLng> = object : Parcelable.Creator<GeoLatLng> {
            override fun createFromParcel(input: Parcel) =
                GeoLatLng(input.readDouble(), input.readDouble(), input.readFloat())

            override fun newArray(size: Int): Array<GeoLatLng?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Field order must match createFromParcel: latitude, longitude, then accuracy; changing only
     * one side corrupts unparcelled values.
     */
    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeDouble(latitude)
        output.writeDouble(longitude)
        output.writeFloat(accuracy)
    }
}
