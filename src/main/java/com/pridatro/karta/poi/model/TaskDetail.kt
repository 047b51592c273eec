/*
 * Carries a task's code, message, optional POI to verify, location, id and type, and flattens them
 * into an Android Parcel. writeToParcel and Creator.createFromParcel must use the same order:
 * code, message, a presence flag and then the POI, location, task id, type. A change to either
 * method alone shifts every later read.
 */
package com.pridatro.karta.poi.model

import android.os.Parcel
import android.os.Parcelable

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.repo.network.model.TaskType

data class TaskDetail(
    val code: Int = 0,
    val message: String = "",
    val poi: VerifyPoi? = null,
    val latLng: GeoLatLng = GeoLatLng.empty,
    val taskId: String? = null,
    val taskType: Int = TaskType.ALL.value
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.code)
        parcel.writeString(this.message)
        parcel.let {
            // A 1 or 0 flag comes before the optional POI so the reader knows whether a POI body
            // follows.
            if (this.poi != null) {
                it.writeInt(1)
                this.poi.writeToParcel(it, 0)
            } else {
                it.writeInt(0)
            }
        }
        this.latLng.writeToParcel(parcel, 0)
        parcel.writeString(this.taskId)
        parcel.writeInt(this.taskType)
    }

    class Creator : Parcelable.Creator<TaskDetail> {
        override fun newArray(size: Int): Array<TaskDetail?> {
            return arrayOfNulls(size)
        }

        /**
         * message uses !! because writeToParcel always writes the non-null message, while taskId
         * is read back as nullable.
         */
        override fun createFromParcel(`in`: Parcel): TaskDetail {
            return TaskDetail(
                code = `in`.readInt(),
                message = `in`.readString()!!,
                poi = `in`.let {
                    if (it.readInt() != 0)
                        VerifyPoi.CREATOR.createFromParcel(it)
                    else null
                },
                latLng = GeoLatLng.CREATOR.createFromParcel(`in`),
                taskId = `in`.readString(),
                taskType = `in`.readInt()
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskDetail> = Creator()
    }
}
