package com.fenvovel.osv.report.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data model for response from closed road api
 * @property data [ClosedRoadDeprecated]
 */
data class ClosedRoadDataDeprecated(
    @Expose
    @SerializedName("data")
    val data: ClosedRoadDeprecated
)
