package com.fenvovel.osv.report.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data model for Closed road api deprecated
 * @property id [Int] the id of the road
 * @property coordinates [List]<[Double]> the coordinates for the road
 * @property createdAt [String] the date when the road was added
 * @property createdByName [String] the name of the user which created the road
 * @property note [String] the note added to the road
 * @property type [Int] the type of the road
 * @property createdBy [Long] the user ID of the user which created the road
 * @property updatedAt [String] the date when the road was last updated
 * @property isReportedByMe [Boolean] true if the report was made by the current user
 *
 */
data class ClosedRoadDeprecated(
    @Expose
    @SerializedName("coordinates")
    val coordinates: List<Double>,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("createdBy")
    val createdBy: Long,
    @Expose
    @SerializedName("createdByName")
    val createdByName: String,
    @SerializedName("isReportedByMe")
    val isReportedByMe: Boolean?,
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("note")
    val note: String? = null,
    @Expose
    @SerializedName("type")
    val type: Int,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String
)
