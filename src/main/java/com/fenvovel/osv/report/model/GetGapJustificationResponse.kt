package com.fenvovel.osv.report.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class that holds json data of gap justification issue.
 *
 * @property result which contains json data
 */
data class GetGapJustificationResponse(@Expose
                                       @SerializedName("result")
                                       val result: ClosedListRoadData)
