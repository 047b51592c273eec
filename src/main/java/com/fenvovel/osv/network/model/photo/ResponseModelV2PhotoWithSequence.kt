package com.fenvovel.osv.network.model.photo

import com.google.gson.annotations.SerializedName

/**
 * Response model v2 photo with sequence.
 */
data class ResponseModelV2PhotoWithSequence(
        @SerializedName("status")
        val status: ResponseModelV2Status,
        @SerializedName("result")
        val result: PhotoWithSequenceV2Result)
