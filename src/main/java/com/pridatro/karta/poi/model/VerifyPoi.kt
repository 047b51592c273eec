/*
 * Describes a POI to verify, with an optional address, business type, location, localized name and
 * report reason category, and parcels it field by field. Each nullable nested object or enum is
 * preceded by an int flag, 1 when present and 0 when null. createFromParcel reads the same
 * sequence back, so changing the order in only one of the two methods corrupts every later field.
 */
package com.pridatro.karta.poi.model

import android.os.Parcel
import android.os.Parcelable

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

/**
 * localizedName and reportReasonCategory are the only var properties, so they can be reassigned
 * after construction.
 */
data class VerifyPoi(
    val address: Address?,
    val businessType: String?,
    val latLng: GeoLatLng?,
    var localizedName: String?,
    var reportReasonCategory: ReportProblemCategory? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            if (this.address != null) {
                it.writeInt(1)
                this.address.writeToParcel(it, 0)
            } else {
                it.writeInt(0)
            }
        }
        // businessType and localizedName are written with writeString, which accepts null, so they
        // need no presence flag.
        parcel.writeString(this.businessType)
        parcel.let {
            if (this.latLng != null) {
                it.writeInt(1)
                this.latLng.writeToParcel(it, 0)
            } else {
                it.writeInt(0)
            }
        }
        parcel.writeString(this.localizedName)
        parcel.let {
            if (this.reportReasonCategory != null) {
                it.writeInt(1)
                // The enum is stored by its name string. The reader rebuilds it with valueOf,
                // which throws if the name no longer matches any constant.
                it.writeString(reportReasonCategory?.name)
            } else {
                it.writeInt(0)
            }
        }
    }

    class Creator : Parcelable.Creator<VerifyPoi> {
        override fun newArray(size: Int): Array<VerifyPoi?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(`in`: Parcel): VerifyPoi {
            return VerifyPoi(
                address = `in`.let {
                    if (it.readInt() != 0)
                        Address.CREATOR.createFromParcel(it)
                    else null
                },
                businessType = `in`.readString(),
                latLng = `in`.let {
                    if (it.readInt() != 0) {
                        GeoLatLng.CREATOR.createFromParcel(it)
                    } else null
                },
                localizedName = `in`.readString(),
                reportReasonCategory = `in`.let {
                    if (it.readInt() != 0) {
                        ReportProblemCategory.valueOf(it.readString()!!)
                    } else null
                }
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyPoi> = Creator()
    }
}
