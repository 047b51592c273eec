package com.fenvovel.osv.report.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data model for response from closed road api
 * @property result [ClosedListRoadDataDeprecated]
 */
data class ClosedRoadListResponseDeprecated(
    @Expose
    @SerializedName("result")
    val result: ClosedListRoadDataDeprecated
)
