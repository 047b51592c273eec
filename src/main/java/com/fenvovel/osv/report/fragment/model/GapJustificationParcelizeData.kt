/*
 * Carries a task together with the gap roads, note and type that the gap justification screen
 * uses, so that they can be passed in a Parcel. writeToParcel and the Parcel constructor must keep
 * the same field order: task, road count, each road, note, type.
 */
package com.fenvovel.osv.report.fragment.model

import android.os.Parcel
import android.os.Parcelable

import com.fenvovel.osv.map.render.model.TaskParcelizeData
import com.fenvovel.osv.report.model.ClosedRoad

/**
 * Data class that contains the task's data and all the additional context data that the gap justification screen needs.
 */
data class GapJustificationParcelizeData(
    var taskParcelizeData: TaskParcelizeData,
    val gapRoads: Array<ClosedRoad> = emptyArray(),
    var gapNote: String? = null,
    var gapType: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        TaskParcelizeData.CREATOR.createFromParcel(parcel),
        Array(parcel.readInt()) { ClosedRoad.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        taskParcelizeData.writeToParcel(parcel, flags)
        // The count is written before the roads so that the reading constructor can size its
        // array. An empty array writes 0, and no roads follow it.
        parcel.writeInt(gapRoads.size)
        gapRoads.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(gapNote)
        parcel.writeInt(gapType)
    }

    companion object CREATOR : Parcelable.Creator<GapJustificationParcelizeData> {
        override fun createFromParcel(parcel: Parcel): GapJustificationParcelizeData {
            return GapJustificationParcelizeData(parcel)
        }

        override fun newArray(size: Int) = arrayOfNulls<GapJustificationParcelizeData>(size)
    }
}
