package com.fenvovel.osv.report.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data model for response from closed road api
 * @property data [List]<[ClosedRoadDeprecated]>
 */
data class ClosedListRoadDataDeprecated(
    @Expose
    @SerializedName("data")
    val data: List<ClosedRoadDeprecated>
)
