package com.fenvovel.osv.report.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class that holds response of gap justification issue submission.
 *
 * @property result result value after submission
 */
data class SubmitGapJustificationResponse(@Expose
                                          @SerializedName("result")
                                          val result: SubmitGapData)
