/*
 * Carries a task's bounding box, payment, campaign and polygon geometry across Android Parcel
 * boundaries through a hand-written Parcelable implementation. writeToParcel emits the fields in
 * declaration order, and createFromParcel reads them back in that same order. Because a Parcel
 * stores no field names, the two sequences must stay in lockstep. The nested coordinate and
 * coverage lists pass through the two private extensions below, which share a size-prefixed
 * layout.
 */
package com.fenvovel.osv.map.render.model

import android.os.Parcel
import android.os.Parcelable

data class TaskParcelizeData(val id: String,
                             var status: Int,
                             var assignedUserId: Long?,
                             val neLat: Double,
                             val neLon: Double,
                             val swLat: Double,
                             val swLon: Double,
                             val currency: String,
                             val amount: Double,
                             val targetKm: Double,
                             val campaignId: Int,
                             val coordinates: List<List<List<Double>>>,
                             var roadCoverage: List<List<List<Double>>> = ArrayList()) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which the Android framework looks up by
         * that name when unparceling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaskParcelizeData> {
            override fun createFromParcel(parcel: Parcel): TaskParcelizeData {
                return TaskParcelizeData(
                    parcel.readString()!!,
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readList3D(),
                    parcel.readList3D()
                )
            }

            override fun newArray(size: Int): Array<TaskParcelizeData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(status)
        // A nullable Long cannot be written directly, so a 0/1 flag precedes it, and a null writes
        // only the flag.
        if (assignedUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            assignedUserId?.let { parcel.writeLong(it) }
        }
        parcel.writeDouble(neLat)
        parcel.writeDouble(neLon)
        parcel.writeDouble(swLat)
        parcel.writeDouble(swLon)
        parcel.writeString(currency)
        parcel.writeDouble(amount)
        parcel.writeDouble(targetKm)
        parcel.writeInt(campaignId)
        // An empty roadCoverage, the default, writes a single 0 and reads back as an empty list.
        parcel.write3DList(coordinates)
        parcel.write3DList(roadCoverage)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}

// Each nesting level is written as its size followed by its elements.
private fun Parcel.write3DList(list: List<List<List<Double>>>) {
    writeInt(list.size)
    for (middle in list) {
        writeInt(middle.size)
        for (inner in middle) {
            writeInt(inner.size)
            for (value in inner) {
                writeDouble(value)
            }
        }
    }
}

/**
 * Mirrors write3DList: [[[1.0, 2.0]]] arrives as the ints 1, 1, 2 followed by the doubles 1.0 and
 * 2.0, so each size read tells how many items to consume next. Each level is preallocated with the
 * size it has just read.
 */
private fun Parcel.readList3D(): List<List<List<Double>>> {
    val outerSize = readInt()
    val outer = ArrayList<List<List<Double>>>(outerSize)
    repeat(outerSize) {
        val middleSize = readInt()
        val middle = ArrayList<List<Double>>(middleSize)
        repeat(middleSize) {
            val innerSize = readInt()
            val inner = ArrayList<Double>(innerSize)
            repeat(innerSize) {
                inner.add(readDouble())
            }
            middle.add(inner)
        }
        outer.add(middle)
    }
    return outer
}
