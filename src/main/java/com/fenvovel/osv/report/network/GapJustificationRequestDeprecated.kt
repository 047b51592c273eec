package com.fenvovel.osv.report.network

import com.google.gson.annotations.SerializedName

/**
 * Body of a v1 incident: its point (longitude, latitude), a note and the reason type.
 */
@Deprecated("Deprecated, use GapJustificationRequest")
data class GapJustificationRequestDeprecated(
    @SerializedName("coordinates")
    val coordinates: List<Double>,
    @SerializedName("note")
    val note: String?,
    @SerializedName("type")
    val type: Int
)
