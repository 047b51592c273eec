package com.fenvovel.osv.report.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data model for Closed road api deprecated
 * @property result [ClosedRoadDataDeprecated]
 */
@Deprecated(message = "Deprecated, use GetGapJustificationResponse")
data class ClosedRoadResponseDeprecated(
    @Expose
    @SerializedName("result")
    val result: ClosedRoadDataDeprecated
)
