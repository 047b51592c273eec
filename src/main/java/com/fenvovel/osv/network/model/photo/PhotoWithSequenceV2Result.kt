package com.fenvovel.osv.network.model.photo

import com.google.gson.annotations.SerializedName

/**
 * Photo with sequence v2 result model.
 */
data class PhotoWithSequenceV2Result(@SerializedName("data")
                                     val data: List<PhotoWithSequenceV2Data>,
                                     @SerializedName("hasMoreData")
                                     val hasMoreData: Boolean)
