package com.fenvovel.osv.report.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model used for the GetClosedRoads APIs
 * @property id [String] the id of the road
 * @property taskId [String] the id of the task
 * @property note [String] the note added to the road
 * @property userId [String] the id of the user
 * @property date [String] the date when the road was added
 * @property isReportedByMe [Boolean] true if the report was made by the current user
 * @property roadCoordinates [List]<[List]<[List]<[Double]>>> the coordinates for the road
 */
data class ClosedRoad(
    @SerializedName("id")
    val id: String,
    @SerializedName("gridId")
    val taskId: String,
    @SerializedName("note")
    val note: String,
    @SerializedName("reportUserId")
    val userId: String,
    @SerializedName("isReportedByMe")
    val isReportedByMe: Boolean?,
    @SerializedName("createdAt")
    val date: String,
    @Expose
    @SerializedName("roadCoordinates")
    val roadCoordinates: List<List<List<Double>>>?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            // Each count read here was written just before its level's items, so it sizes the list
            // and bounds the loop.
            val levelCount = parcel.readInt()
            val arrayOfAlevelCount = ArrayList<ArrayList<ArrayList<Double>>>(levelCount)
            repeat(levelCount) {
                val levelLevelCount = parcel.readInt()
                val arrayOfAlevelLevelCount = ArrayList<ArrayList<Double>>(levelLevelCount)
                repeat(levelLevelCount) {
                    val levelLevelLevelCount = parcel.readInt()
                    val arrayOfAlevelLevelLevelCount = ArrayList<Double>(levelLevelLevelCount)
                    repeat(levelLevelLevelCount) {
                        arrayOfAlevelLevelLevelCount.add(parcel.readDouble())
                    }
                    arrayOfAlevelLevelCount.add(arrayOfAlevelLevelLevelCount)
                }
                arrayOfAlevelCount.add(arrayOfAlevelLevelCount)
            }
            arrayOfAlevelCount
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(taskId)
        parcel.writeString(note)
        parcel.writeString(userId)
        // A marker int precedes the value so null survives the round trip: 0 means null, otherwise
        // a second int holds 1 for true or 0 for false.
        if (isReportedByMe == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isReportedByMe) 1 else 0)
        }
        parcel.writeString(date)
        // Nested lists are flattened as a presence flag, then a size before each level's items.
        // For example [[[1.0, 2.0]]] writes 1, 1, 1, 2, 1.0, 2.0.
        roadCoordinates.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { aLevel ->
                    parcel.writeInt(aLevel.size)
                    aLevel.forEach { levelXLevel ->
                        parcel.writeInt(levelXLevel.size)
                        levelXLevel.forEach { levelXLevelXLevel ->
                            parcel.writeDouble(levelXLevelXLevel)
                        }
                    }
                }
            }
        }
    }

    /**
     * No file descriptors are written, so no special contents flags are needed.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it when rebuilding ClosedRoad from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ClosedRoad> {
        override fun createFromParcel(parcel: Parcel): ClosedRoad {
            return ClosedRoad(parcel)
        }

        /**
         * Slots start null; the framework fills them from the parcel.
         */
        override fun newArray(size: Int): Array<ClosedRoad?> {
            return arrayOfNulls(size)
        }
    }
}
