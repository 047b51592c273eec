package com.fenvovel.osv.report.network

import com.google.gson.annotations.SerializedName

/**
 * Body of a v2 gap justification: the roads of the gap, a note, the reason type and the reporter.
 */
data class GapJustificationRequest(
    @SerializedName("roadCoordinates")
    val gapSegments: List<List<List<Double>>>,
    @SerializedName("note")
    val note: String?,
    @SerializedName("type")
    val type: Int,
    @SerializedName("reportUserId")
    val userId: Long
)
