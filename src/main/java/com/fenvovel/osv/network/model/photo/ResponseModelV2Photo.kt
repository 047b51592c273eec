package com.fenvovel.osv.network.model.photo

import com.google.gson.annotations.SerializedName

/**
 * Response model v2 photo.
 */
data class ResponseModelV2Photo(
        @SerializedName("status")
        val status: ResponseModelV2Status,
        @SerializedName("result")
        val result: PhotoV2Result)
