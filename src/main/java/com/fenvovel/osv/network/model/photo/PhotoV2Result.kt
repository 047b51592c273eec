package com.fenvovel.osv.network.model.photo

import com.google.gson.annotations.SerializedName

/**
 * Result part of the v2 photo response: the photos found.
 */
data class PhotoV2Result(@SerializedName("data")
                         val data: List<PhotoV2Data>,
                         @SerializedName("hasMoreData")
                         val hasMoreData: Boolean)
