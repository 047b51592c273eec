package com.fenvovel.osv.report.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class that holds data related to submit gap on report flow.
 *
 * @property data type of Submitted gap.
 */
data class SubmitGapData(@Expose
                         @SerializedName("data")
                         val data: ClosedRoad)
